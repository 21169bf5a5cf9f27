/*
 * Holds a fingerprint animation overlay package name and whether it is enabled, as parsed by
 * ActionDispatcher case 28. Equality and hashing use both fields, so packageName must be non-null
 * before either is called.
 */
package unnamed;

public final class OverlayState {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverlayState)) {
            return false;
        }
        OverlayState overlayState = (OverlayState)obj;
        if (packageName.equals(overlayState.packageName)) {
            return enabled == overlayState.enabled;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(enabled) + (packageName.hashCode() * 31);
    }

    @Override 
    public final String toString() {
        return "OverlayState(packageName=" + packageName + ", enabled=" + enabled + ")";
    }

    public String packageName;
    public boolean enabled;
}
