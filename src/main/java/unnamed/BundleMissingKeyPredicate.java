package unnamed;

import android.os.Bundle;

/**
 * Answers true when the bundle lacks the given key. Both kinds behave the same.
 */
public final class BundleMissingKeyPredicate extends vb1 implements rt0 {

    public final Bundle bundle;
    public final int kind;
    public BundleMissingKeyPredicate(int i, Bundle bundle) {
        super(1);
        this.kind = i;
        this.bundle = bundle;
    }

    @Override
    public final Object j(Object obj) {
        boolean z;
        boolean z2;
        int i = kind;
        Bundle bundle = this.bundle;
        switch (i) {
            case 0:
                String str = (String) obj;
                // A null key throws NullPointerException before the lookup.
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
