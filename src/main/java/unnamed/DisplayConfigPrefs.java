/*
 * Value object for four nullable strings with field-wise equals, hashCode and toString. equals and
 * hashCode cover the same four fields.
 */
package unnamed;

public final class DisplayConfigPrefs {
    public String oplus;
    public String peak;
    public String min;
    public String user;

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayConfigPrefs)) {
            return false;
        }
        final DisplayConfigPrefs displayPrefsBackup = (DisplayConfigPrefs) other;
        return ObjectUtils.areEqual(this.oplus, displayPrefsBackup.oplus) && ObjectUtils.areEqual(this.peak, displayPrefsBackup.peak) && ObjectUtils.areEqual(this.min, displayPrefsBackup.min) && ObjectUtils.areEqual(this.user, displayPrefsBackup.user);
    }

    @Override
    public final int hashCode() {
        // Each null field contributes 0, and fields fold in declaration order with multiplier 31.
        // Example: oplus hashing to 1 with the rest null gives 1*31*31*31 = 29791.
        final String oplus = this.oplus;
        final int n = 0;
        int hashCode;
        if (oplus == null) {
            hashCode = 0;
        } else {
            hashCode = oplus.hashCode();
        }
        final String peak = this.peak;
        int hashCode2;
        if (peak == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = peak.hashCode();
        }
        final String min = this.min;
        int hashCode3;
        if (min == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = min.hashCode();
        }
        final String user = this.user;
        int hashCode4;
        if (user == null) {
            hashCode4 = n;
        } else {
            hashCode4 = user.hashCode();
        }
        return ((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4;
    }

    @Override
    public final String toString() {
        // Null fields print as "null" through string concatenation.
        return "DisplayConfigPrefs(oplus=" + this.oplus + ", peak=" + this.peak + ", min=" + this.min + ", user=" + this.user + ')';
    }
}
