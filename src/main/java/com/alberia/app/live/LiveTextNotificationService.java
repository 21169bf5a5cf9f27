/*
 * Runs a foreground service that keeps one ongoing notification up, built from the title, body,
 * short-text and option extras of each start intent. onCreate registers the silent, badge-free,
 * publicly visible channel that the builder posts to, so it must run before any notification is
 * built. Each non-stop onStartCommand rebuilds the whole notification, re-posts it through
 * startForeground and records the enabled state. The ACTION_STOP intent, sent by the
 * notification's close button, clears that state and removes the notification instead. On SDK 36
 * and above the notification also carries a critical short text and asks to be promoted as
 * ongoing.
 */
package com.alberia.app.live;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.alberia.app.MainActivity;
import com.alberia.app.R;

import unnamed.StringUtils;
import unnamed.CommonUtils;
import unnamed.NotificationHelper;
import unnamed.AdbLogger;

public final class LiveTextNotificationService extends Service {
    /**
     * Sent only through stopPendingIntent; onStartCommand checks it before reading any other
     * extra.
     */
    private static final String ACTION_STOP = "com.alberia.app.live.ACTION_STOP";
    /**
     * One fixed id, so each startForeground call replaces the same notification rather than adding
     * another.
     */
    private static final int NOTIFICATION_ID = 16030;
    /**
     * Constant request code, so the stop PendingIntent is reused and updated on every start
     * instead of a new one being made per call.
     */
    private static final int REQUEST_CODE_STOP = 1;

    /**
     * Launcher icon converted once and kept for later starts of this instance. It is null until
     * the first start that asks for the icon, and stays null after a failed lookup, so the next
     * such start tries again.
     */
    public Bitmap launcherIcon;

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound: returning null refuses binding.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The channel id must match the one passed to Notification.Builder below. Creating an
        // existing channel again is harmless, so this can run on every service creation.
        NotificationChannel channel = new NotificationChannel(
                "live_text_notification",
                "流体云常驻",
                NotificationManager.IMPORTANCE_DEFAULT
        );
        channel.setDescription("自定义内容显示在流体云和锁屏岛");
        channel.setShowBadge(false);
        channel.enableVibration(false);
        channel.enableLights(false);
        // No sound, vibration or lights, so together with setOnlyAlertOnce, re-posting on each
        // start stays silent.
        channel.setSound(null, null);
        channel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PUBLIC);
        getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is null when the system restarts this START_STICKY service, and every extra
        // read below then falls back to its default.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            switch (action) {
                case ACTION_STOP:
                    CommonUtils.setLiveTextNotificationEnabled(this, false);
                    // Removes the notification before stopping, and returns START_NOT_STICKY so
                    // the system does not bring the service back after the user closes it.
                    stopForeground(STOP_FOREGROUND_REMOVE);
                    stopSelf();
                    return START_NOT_STICKY;
                default:
                    break;
            }
        }

        String rawTitle = intent != null ? intent.getStringExtra("extra_title") : null;
        String rawBody = intent != null ? intent.getStringExtra("extra_body") : null;
        String rawShortText = intent != null ? intent.getStringExtra("extra_short_text") : null;
        // Defaults differ: the close action shows unless turned off, including on a null intent,
        // while the launcher icon shows only when asked for.
        boolean showCloseAction = intent == null || intent.getBooleanExtra("extra_show_close_action", true);
        boolean showNotificationIcon = intent != null && intent.getBooleanExtra("extra_show_notification_icon", false);
        String clickTargetPackage = intent != null ? intent.getStringExtra("extra_click_target_package") : null;
        // Falls back to the saved click target, which covers restarts with a null intent and
        // starts that carry no target.
        if (clickTargetPackage == null) {
            clickTargetPackage = getSharedPreferences("live_text_notification", MODE_PRIVATE)
                    .getString("click_target_package", null);
        }

        // A null title gives the fixed default, and a title whose take result is empty becomes a
        // single space instead of an empty string.
        String title = rawTitle != null
                ? StringUtils.take(rawTitle, 24).length() == 0
                    ? " "
                    : StringUtils.take(rawTitle, 24)
                : "欢太工具箱";

        String body;
        if (rawBody != null) {
            String trimmed = StringUtils.trim(rawBody).toString();
            if (trimmed != null) {
                body = StringUtils.take(trimmed, 80);
            } else {
                body = "流体云、锁屏岛常驻";
            }
        } else {
            body = "流体云、锁屏岛常驻";
        }

        String shortText;
        String normalizedShortText = rawShortText != null
                ? StringUtils.trim(rawShortText).toString()
                : null;
        // A missing or empty short text becomes a single space, so setCriticalText below always
        // gets a non-empty value.
        if (normalizedShortText == null || normalizedShortText.length() == 0) {
            shortText = " ";
        } else {
            shortText = normalizedShortText;
        }

        String targetPackage = "";
        if (clickTargetPackage != null) {
            targetPackage = StringUtils.trim(clickTargetPackage).toString();
        }
        if (targetPackage == null) {
            targetPackage = "";
        }

        // Tapping the notification opens MainActivity, reusing an instance already at the top of
        // the task. The target package, when set, travels as an extra.
        Intent launchIntent = new Intent(this, MainActivity.class);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (targetPackage.length() > 0) {
            launchIntent.putExtra("extra_click_target_package", targetPackage);
        }
        // The request code is the target package's hash, so different targets get separate
        // PendingIntents. A repeat start with the same target updates the existing one.
        PendingIntent contentPendingIntent = PendingIntent.getActivity(
                this,
                targetPackage.hashCode(),
                launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        PendingIntent stopPendingIntent = PendingIntent.getService(
                this,
                REQUEST_CODE_STOP,
                new Intent(this, LiveTextNotificationService.class).setAction(ACTION_STOP),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // The small icon is the launcher mipmap when the icon is requested and a dot drawable
        // otherwise. The notification is ongoing and has no timestamp, and the body shows both
        // collapsed and expanded.
        Notification.Builder builder = new Notification.Builder(this, "live_text_notification")
                .setSmallIcon(showNotificationIcon
                        ? R.mipmap.ic_launcher
                        : R.drawable.ic_live_text_dot)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new Notification.BigTextStyle().bigText(body))
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .setContentIntent(contentPendingIntent);

        if (showNotificationIcon) {
            Bitmap icon = launcherIcon;
            // Resolves and converts the app icon only on a cache miss. Any failure is logged, and
            // the notification is then posted without a large icon.
            if (icon == null) {
                try {
                    android.content.pm.ApplicationInfo appInfo = getApplicationInfo();
                    Drawable drawable = getPackageManager().getApplicationIcon(appInfo);
                    icon = drawableToBitmap(drawable);
                    launcherIcon = icon;
                } catch (Exception e) {
                    AdbLogger.warningWithThrowable("LiveTextNotification", "Failed to resolve launcher icon", e);
                    icon = null;
                }
            }
            if (icon != null) {
                builder.setLargeIcon(icon);
            }
        }

        if (showCloseAction) {
            // The action has no icon (0) and fires the stop intent handled at the top of
            // onStartCommand.
            builder.addAction(
                    new Notification.Action.Builder(
                            0,
                            "关闭",
                            stopPendingIntent
                    ).build()
            );
        }

        // The critical text and the promoted-ongoing request apply only on SDK 36 and above, and
        // both must be set before build().
        if (Build.VERSION.SDK_INT >= 36) {
            NotificationHelper.setCriticalText(builder, shortText);

            Bundle extras = new Bundle();
            extras.putBoolean("android.requestPromotedOngoing", true);
            builder.addExtras(extras);
        }

        Notification notification = builder.build();

        // Diagnostic only: logs whether the built notification qualifies for promotion and whether
        // the app may post promoted notifications, without changing what is posted.
        if (Build.VERSION.SDK_INT >= 36) {
            boolean promotable = NotificationCompat.hasPromotableCharacteristics(notification);
            NotificationManager manager = getSystemService(NotificationManager.class);
            boolean canPostPromotedNotifications = NotificationManagerCompat.from(this).canPostPromotedNotifications();
            AdbLogger.debug(
                    "LiveTextNotification",
                    "promotable=" + promotable + ", canPostPromoted=" + canPostPromotedNotifications
            );
        }

        // Re-posts under the same id each time; the enabled flag is written only after
        // startForeground returns.
        startForeground(NOTIFICATION_ID, notification);
        CommonUtils.setLiveTextNotificationEnabled(this, true);
        // Sticky: after being killed the service may be restarted with a null intent, which the
        // defaults above handle.
        return android.app.Service.START_STICKY;
    }

    /**
     * Returns the drawable's own bitmap when it has one, so the result may be shared with the
     * drawable. Otherwise it draws into a new ARGB_8888 bitmap of the intrinsic size, using 96 for
     * any side that is zero or negative. For example, an intrinsic size of -1 by 48 gives a 96 by
     * 48 bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                return bitmap;
            }
        }
        int width = drawable.getIntrinsicWidth();
        Integer intWidth = width > 0 ? Integer.valueOf(width) : null;
        int fallbackWidth = 96;
        int bitmapWidth = intWidth != null ? intWidth.intValue() : fallbackWidth;
        int height = drawable.getIntrinsicHeight();
        Integer intHeight = height > 0 ? Integer.valueOf(height) : null;
        int bitmapHeight = intHeight != null ? intHeight.intValue() : 96;
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must cover the whole canvas, or draw() renders only part of the bitmap or nothing
        // at all.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
