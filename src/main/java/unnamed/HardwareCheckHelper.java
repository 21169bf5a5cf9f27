package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

/**
 * Checks and system-screen shortcuts for the live text notification.
 */
public final class HardwareCheckHelper {
    private HardwareCheckHelper() {
    }

    /**
     * True while LiveTextNotificationService has marked itself enabled and its notification (id
     * 16030) is still posted. A service killed without its stop path leaves the flag set but no
     * notification, and then counts as not running.
     */
    public static boolean isServiceRunning(Context context) {
        if (!context.getSharedPreferences("live_text_notification", Context.MODE_PRIVATE)
                .getBoolean("service_enabled", false)) {
            return false;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        for (StatusBarNotification notification : manager.getActiveNotifications()) {
            if (notification.getId() == 16030) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the system screen where the user lets this app post promoted (live) notifications:
     * on API 36 the promotion permission screen, below it the app's notification settings. Throws
     * when no activity handles the intent; callers catch that.
     */
    public static void openPromotedSettings(Context context) {
        String action = Build.VERSION.SDK_INT >= 36
                ? "android.settings.APP_NOTIFICATION_PROMOTION_SETTINGS"
                : Settings.ACTION_APP_NOTIFICATION_SETTINGS;
        context.startActivity(new Intent(action)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
