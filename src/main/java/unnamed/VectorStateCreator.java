/*
 * Parcelable creator that restores a Compose MutableState from a Parcel. It reads the stored
 * value, then an int naming its snapshot mutation policy, and rebuilds the state with
 * mutableStateOf. Both createFromParcel overloads route to readFromParcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PreconditionsKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class VectorStateCreator implements Parcelable.ClassLoaderCreator {
    public static MutableState readFromParcel(Parcel parcel, ClassLoader classLoader) {
        if (classLoader == null) {
            // When no loader is given, this class's own loader is used to read the value.
            classLoader = VectorStateCreator.class.getClassLoader();
        }
        // Order matters: the value is read first, then the policy int.
        final Object readValue = parcel.readValue(classLoader);
        final int policyIndex = parcel.readInt();
        SnapshotMutationPolicy policy;
        // Policy code 0 gives neverEqual, 1 gives structural and 2 gives referential; any other
        // code throws IllegalStateException naming the code.
        if (policyIndex != 0) {
            if (policyIndex != 1) {
                if (policyIndex != 2) {
                    PreconditionsKt.throwIllegalStateException("Unsupported MutableState policy " + policyIndex + " was restored");
                    return null;
                }
                policy = SnapshotStateKt.referentialEqualityPolicy();
            } else {
                policy = SnapshotStateKt.structuralEqualityPolicy();
            }
        } else {
            policy = SnapshotStateKt.neverEqualPolicy();
        }
        return SnapshotStateKt.mutableStateOf(readValue, policy);
    }

    @Override
    public final Object[] newArray(final int i) {
        // The array is typed MutableState[] so it matches what createFromParcel returns.
        return new MutableState[i];
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return readFromParcel(parcel, null);
    }

    @Override
    public final Object createFromParcel(final Parcel parcel, final ClassLoader classLoader) {
        return readFromParcel(parcel, classLoader);
    }
}
