/*
 * Key predicate that returns true when the captured bundle lacks the given string key. Both values
 * of kind run the same check.
 */
package unnamed;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BundleMissingKeyPredicate extends Lambda implements Function1 {

    public final Bundle bundle;
    public final int kind;
    public BundleMissingKeyPredicate(int i, Bundle bundle) {
        super(1);
        this.kind = i;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        boolean z2;
        int i = kind;
        Bundle bundle = this.bundle;
        switch (i) {
            case 0:
                String str = (String) obj;
                // Calling getClass throws NullPointerException on a null key before containsKey is
                // reached.
                str.getClass();
                z = !bundle.containsKey(str);
                break;
            default:
                String str2 = (String) obj;
                str2.getClass();
                z = !bundle.containsKey(str2);
                break;
        }
        z2 = z;
        return Boolean.valueOf(z2);
    }
}
