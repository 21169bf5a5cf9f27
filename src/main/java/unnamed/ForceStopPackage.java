/*
 * Describes a fixed shell command that force-stops one package; instances carry no state, so all
 * are equal and share one hash code.
 */
package unnamed;

public final class ForceStopPackage extends WallpaperUi {
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof ForceStopPackage;
        }
        return true;
    }

    @Override
    public final String describe() {
        CommandValidator.validatePackage("com.oplus.games");
        return "am force-stop com.oplus.games";
    }

    public final int hashCode() {
        return 747770415;
    }

    public final String toString() {
        return "ForceStopPackage(packageName=com.oplus.games)";
    }
}
