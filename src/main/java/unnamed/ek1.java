/*
 * Formats a LoaderManager description from the identity hash of this object, the identity hash of
 * the FragmentActivity in a, and that activity's class name. The result looks like
 * "LoaderManager{1b2c in MainActivity{3d4e}}", where both hex parts come from
 * System.identityHashCode.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public final class ek1 extends ck1 {
    public FragmentActivity a;
    public dk1 b;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(128).append("LoaderManager{")
                .append(Integer.toHexString(System.identityHashCode(this))).append(" in ");
        // a must be set before toString is called, or getClass throws NullPointerException.
        FragmentActivity activity = this.a;
        String simpleName = activity.getClass().getSimpleName();
        // Anonymous classes have no simple name; fall back to the last part of the full name
        if (simpleName.length() <= 0) {
            simpleName = activity.getClass().getName();
            int lastIndexOf = simpleName.lastIndexOf(46);
            // When no separator is found, or it is the first character, the full class name is
            // kept unchanged.
            if (lastIndexOf > 0) {
                lastIndexOf++;
                simpleName = simpleName.substring(lastIndexOf);
            }
        }
        return builder.append(simpleName).append('{').append(Integer.toHexString(System.identityHashCode(activity)))
                .append("}}").toString();
    }
}
