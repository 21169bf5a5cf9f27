/*
 * Holds a single log tag constant, built with the WorkManager logger's tag prefix.
 */
package unnamed;

public abstract class BatteryTracker {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("BatteryChrgTracker");
}
