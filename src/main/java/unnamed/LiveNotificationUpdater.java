/*
 * Handles a boolean switch on a live text notification settings page, and kind picks which switch.
 * Kind 0 turns the notification on or off. Turning it on first checks that notifications are
 * allowed and that the promoted permission is held, then saves settings, starts the notification
 * and updates the state holders. Turning it off clears the enabled preference and tells the
 * service to stop. Any other kind sets the island flag, writes every field to prefs, and restarts
 * the notification when enabling or when one is already active. All state fields, prefs, context
 * and launcher must be set before invoke.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import com.alberia.app.live.LiveTextNotificationService;
import com.alberia.app.ui.pages.LiveTextNotificationPageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveNotificationUpdater implements Function1<Object, Object> {
    public final int kind;
    public Context context;
    public NotificationManager notificationManager;
    public MutableState showCloseState;
    public ActivityResultLauncher<String> permissionRequester;
    public MutableState titleState;
    public MutableState bodyState;
    public MutableState shortTextState;
    public MutableState shortTextFollowTitleState;
    public MutableState clickPackageState;
    public MutableState clickNameState;
    public MutableState activeState;
    public MutableState islandState;
    public MutableState isEnabledState;
    public MutableState showIconState;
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
                // obj is the switch's new value; true starts the notification and false stops it.
                if (((Boolean) obj).booleanValue()) {
                    LiveTextNotificationData content = LiveTextNotificationPageKt.buildConfigFromStates(this.isEnabledState, this.showIconState, this.titleState, this.bodyState, this.shortTextState, this.showCloseState, this.shortTextFollowTitleState, this.clickPackageState);
                    if (!notificationManager.areNotificationsEnabled()) {
                        // Without notification permission, this branch only requests
                        // POST_NOTIFICATIONS; nothing is saved or started.
                        this.permissionRequester.launch("android.permission.POST_NOTIFICATIONS");
                    } else if (LiveTextNotificationPageKt.ensurePromotedPermission(notificationManager, context)) {
                        if (!((Boolean) this.showCloseState.getValue()).booleanValue()) {
                            this.isEnabledState.setValue(content.title);
                            this.showIconState.setValue(content.body);
                            if (!((Boolean) this.shortTextFollowTitleState.getValue()).booleanValue()) {
                                this.titleState.setValue(content.shortText);
                            }
                        }
                        LiveTextNotificationPageKt.saveSettings(this.prefs, this.isEnabledState, this.showIconState, this.titleState, this.bodyState, this.shortTextState, this.showCloseState, this.shortTextFollowTitleState, this.clickPackageState, this.clickNameState, null, null, null, false, false, false, null, null, 523264);
                        LiveTextNotificationPageKt.startLiveNotification(context, content);
                        this.activeState.setValue(content);
                        this.islandState.setValue(Boolean.TRUE);
                    }
                } else {
                    CommonUtils.setLiveTextNotificationEnabled(context, false);
                    // The stop request reaches the service as an intent action delivered through
                    // startService.
                    context.startService(new Intent(context, (Class<?>) LiveTextNotificationService.class).setAction("com.alberia.app.live.ACTION_STOP"));
                    this.islandState.setValue(Boolean.FALSE);
                    this.activeState.setValue(null);
                }
                return Unit.INSTANCE;
            }
            default: {
                Boolean value = (Boolean) obj;
                boolean enabled = value.booleanValue();
                // Only enabling needs the permission checks; disabling goes straight to saving.
                if (enabled) {
                    if (!this.notificationManager.areNotificationsEnabled()) {
                        this.permissionRequester.launch("android.permission.POST_NOTIFICATIONS");
                        return Unit.INSTANCE;
                    }
                    if (!LiveTextNotificationPageKt.ensurePromotedPermission(this.notificationManager, this.context)) {
                        return Unit.INSTANCE;
                    }
                }
                this.isEnabledState.setValue(value);
                if (enabled) {
                    // Enabling forces the icon flag off, and the saved show_notification_icon
                    // value is also false in that case.
                    this.showIconState.setValue(Boolean.FALSE);
                }
                // Text fields are trimmed before saving. apply writes asynchronously, so the
                // values may not be on disk yet when the notification starts below.
                this.prefs.edit().putString("title", StringUtils.trim((String) this.titleState.getValue()).toString()).putString("body", StringUtils.trim((String) this.bodyState.getValue()).toString()).putString("short_text", StringUtils.trim((String) this.shortTextState.getValue()).toString()).putBoolean("show_close", ((Boolean) this.showCloseState.getValue()).booleanValue()).putBoolean("show_notification_icon", enabled ? false : ((Boolean) this.showIconState.getValue()).booleanValue()).putBoolean("dynamic_island_mode", enabled).putBoolean("short_text_follow_title", ((Boolean) this.shortTextFollowTitleState.getValue()).booleanValue()).putString("click_target_package", StringUtils.trim((String) this.clickPackageState.getValue()).toString()).putString("click_target_name", StringUtils.trim((String) this.clickNameState.getValue()).toString()).apply();
                // When disabling, the notification is restarted only if one is already active, so
                // an inactive notification stays off.
                if (enabled || ((Boolean) this.activeState.getValue()).booleanValue()) {
                    LiveTextNotificationData content = LiveTextNotificationPageKt.buildConfigFromStates(this.titleState, this.bodyState, this.shortTextState, this.showCloseState, this.showIconState, this.isEnabledState, this.shortTextFollowTitleState, this.clickPackageState);
                    LiveTextNotificationPageKt.startLiveNotification(this.context, content);
                    this.islandState.setValue(content);
                    this.activeState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
