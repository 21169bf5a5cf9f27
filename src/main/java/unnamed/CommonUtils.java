package unnamed;

import android.content.Context;

/**
 * Small app-wide helpers called from the Java code.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * Records whether the live text notification service holds its notification. The service sets
     * it after startForeground and clears it before it stops; HardwareCheckHelper.isServiceRunning
     * reads it back.
     */
    public static void setLiveTextNotificationEnabled(Context context, boolean enabled) {
        context.getSharedPreferences("live_text_notification", Context.MODE_PRIVATE)
                .edit().putBoolean("service_enabled", enabled).apply();
    }
}
