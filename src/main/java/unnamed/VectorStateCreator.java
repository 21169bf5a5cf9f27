package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Restores a BooleanState from a parcel. It reads a value, then an int policy index, and the order
 * must match what was written.
 */
public final class VectorStateCreator implements Parcelable.ClassLoaderCreator {
    public static BooleanState readFromParcel(Parcel parcel, ClassLoader classLoader) {
        // With no loader given, this class's loader is used to read the value.
        if (classLoader == null) {
            classLoader = VectorStateCreator.class.getClassLoader();
        }
        final Object readValue = parcel.readValue(classLoader);
        final int policyIndex = parcel.readInt();
        CommandRunner policy;
        // Index 0 maps to NEVER_EQUAL, 1 to STRUCTURAL_EQUALITY and 2 to REFERENTIAL_EQUALITY. Any
        // other index goes to Check.fail and returns null.
        if (policyIndex != 0) {
            if (policyIndex != 1) {
                if (policyIndex != 2) {
                    Check.fail(ErrorLogger.format("Unsupported MutableState policy ", policyIndex, " was restored"));
                    return null;
                }
                policy = CommandRunner.REFERENTIAL_EQUALITY;
            } else {
                policy = CommandRunner.STRUCTURAL_EQUALITY;
            }
        } else {
            policy = CommandRunner.NEVER_EQUAL;
        }
        return new BooleanState(readValue, policy);
    }

    @Override
    public final Object[] newArray(final int i) {
        return new BooleanState[i];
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
