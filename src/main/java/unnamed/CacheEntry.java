/*
 * Immutable value holding a timestamp, a system-app flag and an expiry derived from the timestamp,
 * with equality over all three fields.
 */
package unnamed;

public final class CacheEntry {
    public final boolean isSystemApp;
    public final long timestamp;
    public final long expiry;

    /**
     * For example, a timestamp of 1000 gives an expiry of 301000.
     */
    public CacheEntry(long timestamp, boolean isSystemApp) {
        this.isSystemApp = isSystemApp;
        this.timestamp = timestamp;
        // entries stay valid for five minutes
        this.expiry = 300000L + timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheEntry)) {
            return false;
        }
        CacheEntry cacheEntry = (CacheEntry) obj;
        if (this.isSystemApp != cacheEntry.isSystemApp || this.timestamp != cacheEntry.timestamp || this.expiry != cacheEntry.expiry) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; times 31, the
        // flag's hash seeds the timestamp combination, and the expiry hash is added on top.
        return Long.hashCode(this.expiry) + ErrorLogger.combineLong(this.timestamp, (this.isSystemApp ? 1231 : 1237) * 31, 31);
    }

    @Override
    public final String toString() {
        return "CacheEntry(isSystemApp=" + this.isSystemApp + ", timestamp=" + this.timestamp + ", expiry=" + this.expiry + ")";
    }
}
