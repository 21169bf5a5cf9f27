/*
 * Mutable record of an installed app's name, package name, system flag, install time and
 * selection. Equality and hashing cover all five fields, and the string form always prints
 * icon=null.
 */
package unnamed;

public final class NetworkBlockedApp {
    public String name;
    public String packageName;
    public boolean isSystemApp;
    public long installTime;
    public boolean isSelected;

    public NetworkBlockedApp(String packageName, String name, boolean isSystemApp, long installTime, boolean isSelected) {
        this.packageName = packageName;
        this.name = name;
        this.isSystemApp = isSystemApp;
        this.installTime = installTime;
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NetworkBlockedApp)) {
            return false;
        }
        NetworkBlockedApp networkBlockedApp = (NetworkBlockedApp) o;
        // equals calls methods on name and packageName directly, so both must be non-null.
        return this.name.equals(networkBlockedApp.name) && this.packageName.equals(networkBlockedApp.packageName) && this.isSystemApp == networkBlockedApp.isSystemApp && this.installTime == networkBlockedApp.installTime && this.isSelected == networkBlockedApp.isSelected;
    }

    @Override
    public final int hashCode() {
        // The name hash times 31 is combined with the package name, then the system flag, then the
        // install time through the ErrorLogger helpers, and the hash of the selection flag is
        // added last.
        int c = ErrorLogger.combineBoolean(ErrorLogger.combineString(this.name.hashCode() * 31, 961, this.packageName), 31, this.isSystemApp);
        int d = ErrorLogger.combineLong(this.installTime, c, 31);
        return Boolean.hashCode(this.isSelected) + d;
    }

    @Override
    public final String toString() {
        // icon=null is literal text; no icon field exists.
        return "NetworkBlockedApp(name=" + this.name + ", packageName=" + this.packageName + ", icon=null, isSystemApp=" + this.isSystemApp + ", installTime=" + this.installTime + ", isSelected=" + this.isSelected + ")";
    }
}
