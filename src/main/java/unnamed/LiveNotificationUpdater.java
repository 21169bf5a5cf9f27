package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alberia.app.live.LiveTextNotificationService;

/**
 * Callback for a boolean toggle. The kind fixed at construction picks one of two branches. Every
 * state field it touches must be set before invoke runs.
 */
public final class LiveNotificationUpdater implements ContinuationCallback {
    public final int kind;
    public Context context;
    public NotificationManager notificationManager;
    public MutableValue showCloseState;
    public tm1 permissionRequester;
    public MutableValue titleState;
    public MutableValue bodyState;
    public MutableValue shortTextState;
    public MutableValue shortTextFollowTitleState;
    public MutableValue clickPackageState;
    public MutableValue clickNameState;
    public MutableValue activeState;
    public MutableValue islandState;
    public MutableValue isEnabledState;
    public MutableValue showIconState;
    public SharedPreferences prefs;

    public LiveNotificationUpdater(int i) {
        this.kind = i;
    }

    @Override // unnamed.ContinuationCallback
    public final java.lang.Object invoke(java.lang.Object obj) {
        switch (this.kind) {
            case 0: {
                Context context = this.context;
                NotificationManager notificationManager = this.notificationManager;
                // Turning on needs posting rights. If notifications are disabled, it only asks for
                // POST_NOTIFICATIONS. If canPostNotifications fails, nothing changes at all.
                if (((Boolean) obj).booleanValue()) {
                    LiveNotificationContent content = LiveNotificationUiUtils.buildContent(this.isEnabledState, this.showIconState, this.titleState, this.bodyState, this.shortTextState, this.showCloseState, this.shortTextFollowTitleState, this.clickPackageState);
                    if (!notificationManager.areNotificationsEnabled()) {
                        this.permissionRequester.a("android.permission.POST_NOTIFICATIONS");
                    } else if (LiveNotificationUiUtils.canPostNotifications(notificationManager, context)) {
                        // Before saving, the built content's title and body are written back into
                        // state, and its short text too unless that follows the title. This keeps
                        // the saved settings in step with what is shown.
                        if (!((Boolean) this.showCloseState.getValue()).booleanValue()) {
                            this.isEnabledState.setValue(content.title);
                            this.showIconState.setValue(content.body);
                            if (!((Boolean) this.shortTextFollowTitleState.getValue()).booleanValue()) {
                                this.titleState.setValue(content.shortText);
                            }
                        }
                        LiveNotificationUiUtils.saveSettings(this.prefs, this.isEnabledState, this.showIconState, this.titleState, this.bodyState, this.shortTextState, this.showCloseState, this.shortTextFollowTitleState, this.clickPackageState, this.clickNameState, null, null, null, false, false, false, null, null, 523264);
                        LiveNotificationUiUtils.showNotification(context, content);
                        this.activeState.setValue(content);
                        this.islandState.setValue(Boolean.TRUE);
                    }
                } else {
                    // Turning off disables the service, sends ACTION_STOP to it and clears the
                    // active content.
                    CommonUtils.setServiceEnabled(context, false);
                    context.startService(new Intent(context, (Class<?>) LiveTextNotificationService.class).setAction("com.example.app.live.ACTION_STOP"));
                    this.islandState.setValue(Boolean.FALSE);
                    this.activeState.setValue(null);
                }
                return w93.a;
            }
            default: {
                Boolean value = (Boolean) obj;
                boolean enabled = value.booleanValue();
                // Enabling is refused with no state change and nothing saved when notifications
                // are off or cannot be posted. Disabling always goes through.
                if (enabled) {
                    if (!this.notificationManager.areNotificationsEnabled()) {
                        this.permissionRequester.a("android.permission.POST_NOTIFICATIONS");
                        return w93.a;
                    }
                    if (!LiveNotificationUiUtils.canPostNotifications(this.notificationManager, this.context)) {
                        return w93.a;
                    }
                }
                this.isEnabledState.setValue(value);
                if (enabled) {
                    // Turning on forces the icon flag off. The saved show_notification_icon is
                    // therefore false whenever this is enabled.
                    this.showIconState.setValue(Boolean.FALSE);
                }
                // All fields are written in one apply(), so the save happens asynchronously.
                // dynamic_island_mode stores the new toggle value.
                this.prefs.edit().putString("title", StringUtils.y0((String) this.titleState.getValue()).toString()).putString("body", StringUtils.y0((String) this.bodyState.getValue()).toString()).putString("short_text", StringUtils.y0((String) this.shortTextState.getValue()).toString()).putBoolean("show_close", ((Boolean) this.showCloseState.getValue()).booleanValue()).putBoolean("show_notification_icon", enabled ? false : ((Boolean) this.showIconState.getValue()).booleanValue()).putBoolean("dynamic_island_mode", enabled).putBoolean("short_text_follow_title", ((Boolean) this.shortTextFollowTitleState.getValue()).booleanValue()).putString("click_target_package", StringUtils.y0((String) this.clickPackageState.getValue()).toString()).putString("click_target_name", StringUtils.y0((String) this.clickNameState.getValue()).toString()).apply();
                // The notification is refreshed when turning on, or when one is already active
                // after turning off.
                if (enabled || ((Boolean) this.activeState.getValue()).booleanValue()) {
                    LiveNotificationContent content = LiveNotificationUiUtils.buildContent(this.titleState, this.bodyState, this.shortTextState, this.showCloseState, this.showIconState, this.isEnabledState, this.shortTextFollowTitleState, this.clickPackageState);
                    LiveNotificationUiUtils.showNotification(this.context, content);
                    this.islandState.setValue(content);
                    this.activeState.setValue(Boolean.TRUE);
                }
                return w93.a;
            }
        }
    }
}
