package com.alberia.app.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdbLogger;
import unnamed.AppStartupCoroutine;
import unnamed.CacheEntry;
import unnamed.GetNotificationsUseCase;
import unnamed.LoadingState;
import unnamed.NotificationCompanion;
import unnamed.NotificationEntry;
import unnamed.NotificationPreferenceRetry;
import unnamed.NotificationPreferenceUseCase;
import unnamed.NotificationRefreshCoroutine;
import unnamed.NotificationRetryUseCase;
import unnamed.NotificationToggleAction;
import unnamed.NotificationUseCase;
import unnamed.NotificationViewModelTask;
import unnamed.PermissionCheckCoroutine;
import unnamed.PermissionStatus;
import com.alberia.app.notification.SystemAppCache;
import unnamed.ar;
import unnamed.b80;
import unnamed.cr1;
import unnamed.ec2;
import unnamed.gw;
import unnamed.hk0;
import unnamed.kw2;
import unnamed.l81;
import unnamed.m81;
import unnamed.mw2;
import unnamed.mx0;
import unnamed.qm1;
import unnamed.rd3;
import unnamed.s60;
import unnamed.ys;

/**
 * 通知管理ViewModel
 */
public final class NotificationViewModel extends rd3 {

    private static final String TAG = "NotificationViewModel";
    public static final NotificationCompanion Companion = new NotificationCompanion();

    public final Context context;
    public final GetNotificationsUseCase getNotificationsUseCase;
    public final NotificationRetryUseCase hideNotificationUseCase;
    public final NotificationUseCase showNotificationUseCase;
    public final NotificationPreferenceRetry getNotificationDisplayPreferenceUseCase;
    public final NotificationPreferenceUseCase setNotificationDisplayPreferenceUseCase;

    /**
     * Each underscored field holds writable state. Its getter returns the matching field built
     * from it.
     */
    public final cr1 _notifications;
    private final kw2 notifications;
    public final cr1 _permissionStatus;
    private final kw2 permissionStatus;
    public final cr1 _isCheckingPermission;
    private final kw2 isCheckingPermission;
    private final cr1 _operatingNotificationKey;
    private final kw2 operatingNotificationKey;
    public final cr1 _operationResult;
    private final kw2 operationResult;
    public final cr1 _showOnlySystemApps;
    private final kw2 showOnlySystemApps;
    public final cr1 _rawNotifications;

    private final b80 operationScope;

    public NotificationViewModel(Context context,
                                 GetNotificationsUseCase getNotificationsUseCase,
                                 NotificationRetryUseCase hideNotificationUseCase,
                                 NotificationUseCase showNotificationUseCase,
                                 NotificationPreferenceRetry getNotificationDisplayPreferenceUseCase,
                                 NotificationPreferenceUseCase setNotificationDisplayPreferenceUseCase) {
        this.context = context;
        this.getNotificationsUseCase = getNotificationsUseCase;
        this.hideNotificationUseCase = hideNotificationUseCase;
        this.showNotificationUseCase = showNotificationUseCase;
        this.getNotificationDisplayPreferenceUseCase = getNotificationDisplayPreferenceUseCase;
        this.setNotificationDisplayPreferenceUseCase = setNotificationDisplayPreferenceUseCase;
        // Hide and show operations run in this scope rather than the one the other tasks use.
        // onCleared hands this scope to l81.j.
        this.operationScope = l81.e(ar.G(mx0.b(), qm1.a.i));

        // 初始化状态
        _notifications = ys.f(new LoadingState());
        notifications = new ec2(_notifications);
        _permissionStatus = ys.f(PermissionStatus.LISTENER_NOT_ENABLED);
        permissionStatus = new ec2(_permissionStatus);
        // Starts true, so the permission counts as still being checked until the first check
        // finishes. The status reads LISTENER_NOT_ENABLED until then.
        _isCheckingPermission = ys.f(true);
        isCheckingPermission = new ec2(_isCheckingPermission);
        _operatingNotificationKey = ys.f(null);
        operatingNotificationKey = new ec2(_operatingNotificationKey);
        _operationResult = ys.f(null);
        operationResult = new ec2(_operationResult);
        _showOnlySystemApps = ys.f(false);
        showOnlySystemApps = new ec2(_showOnlySystemApps);
        // Unlike the other state fields, this one has no getter.
        _rawNotifications = ys.f(hk0.d);

        // These tasks are launched from the constructor, so every new instance loads the
        // preference again and starts its own observers.
        loadDisplayPreference();
        observeNotificationUpdates();
        observeServiceConnection();
    }

    public final kw2 getNotificationsState() {
        return notifications;
    }

    public final kw2 getPermissionStatus() {
        return permissionStatus;
    }

    public final kw2 isCheckingPermission() {
        return isCheckingPermission;
    }

    public final kw2 getOperatingNotificationKey() {
        return operatingNotificationKey;
    }

    public final kw2 getOperationResult() {
        return operationResult;
    }

    public final kw2 getShowOnlySystemApps() {
        return showOnlySystemApps;
    }

    private void observeServiceConnection() {
        gw.x(m81.E(this), null, new NotificationRefreshCoroutine(this, null, 4), 3);
    }

    public final void connectServiceAndGetNotifications() {
        gw.x(m81.E(this), null, new AppStartupCoroutine(this, null), 3);
    }

    /**
     * Returns the input list itself when the filter is off, and a new list when it is on. The flag
     * is read once per call, so a toggle during the loop does not change this result.
     */
    public final Object applyUserFilters(List<NotificationEntry> entries, s60<? super List<NotificationEntry>> continuation) {
        if ((Boolean) ((mw2) this._showOnlySystemApps).getValue()) {
            AdbLogger.d(TAG, "过滤模式: 仅显示系统应用");
            List<NotificationEntry> out = new ArrayList<>();
            for (NotificationEntry element : entries) {
                Context ctx = this.context;
                String packageName = element.packageName;
                // 先查缓存，过期条目会被移除
                ConcurrentHashMap cache = SystemAppCache.cacheEntries;
                CacheEntry entry = (CacheEntry) cache.get(packageName);
                Boolean cached = null;
                if (entry != null) {
                    boolean cachedIsSystem = entry.isSystemApp;
                    // An entry is valid only strictly before expiresAt. At or after that time it
                    // is removed and the package manager is asked again.
                    if (System.currentTimeMillis() < entry.expiresAt) {
                        AdbLogger.d("SystemAppUtils", "缓存命中: " + packageName + " -> " + cachedIsSystem);
                        cached = cachedIsSystem;
                    } else {
                        cache.remove(packageName);
                        AdbLogger.d("SystemAppUtils", "缓存过期，已清理: ".concat(packageName));
                    }
                }
                boolean isSystemApp;
                if (cached != null) {
                    isSystemApp = cached;
                } else {
                    try {
                        ApplicationInfo applicationInfo = ctx.getPackageManager().getApplicationInfo(packageName, 0);
                        int flags = applicationInfo.flags;
                        // A package with either flag counts as a system app.
                        isSystemApp = (flags & ApplicationInfo.FLAG_SYSTEM) != 0
                                || (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
                        SystemAppCache.put(packageName, isSystemApp);
                    } catch (Exception e) {
                        AdbLogger.w("SystemAppUtils", "检查系统应用失败: ".concat(packageName), e);
                        SystemAppCache.put(packageName, false);
                        isSystemApp = false;
                    }
                }
                if (isSystemApp) {
                    out.add(element);
                }
            }
            AdbLogger.d(TAG, "系统应用通知数量: " + out.size());
            return out;
        }
        AdbLogger.d(TAG, "过滤模式: 显示所有通知");
        return entries;
    }

    public final void getNotifications() {
        gw.x(m81.E(this), null, new NotificationRefreshCoroutine(this, null, 0), 3);
    }

    public final void refreshNotifications() {
        gw.x(m81.E(this), null, new NotificationRefreshCoroutine(this, null, 5), 3);
    }

    public final void toggleShowOnlySystemApps() {
        gw.x(m81.E(this), null, new NotificationViewModelTask(this, null), 3);
    }

    private void loadDisplayPreference() {
        gw.x(m81.E(this), null, new NotificationRefreshCoroutine(this, null, 1), 3);
    }

    private void observeNotificationUpdates() {
        gw.x(m81.E(this), null, new NotificationRefreshCoroutine(this, null, 2), 3);
        gw.x(m81.E(this), null, new NotificationRefreshCoroutine(this, null, 3), 3);
    }

    public final void hideNotification(String key) {
        // Both hide and show use operationScope; the last argument is 0 here and 1 in
        // showNotification.
        gw.x(this.operationScope, null, new NotificationToggleAction(this, key, null, 0), 3);
    }

    public final void showNotification(String key) {
        gw.x(this.operationScope, null, new NotificationToggleAction(this, key, null, 1), 3);
    }

    public final void checkPermissionStatus() {
        gw.x(m81.E(this), null, new PermissionCheckCoroutine(this, null, 2), 3);
    }

    public final void requestPermission() {
        try {
            Context ctx = this.context;
            try {
                Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                // Needed because the stored Context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A failure here is only logged, so the caller gets no signal that the settings
                // screen did not open.
                ctx.startActivity(intent);
            } catch (Exception e) {
                AdbLogger.e("NotificationPermissionManager", "打开通知访问设置失败", e);
            }
        } catch (Exception e) {
            AdbLogger.e(TAG, "请求权限失败", e);
        }
    }

    /**
     * Sets the result back to null, the same value it starts with.
     */
    public final void clearOperationResult() {
        ((mw2) this._operationResult).j(null);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        l81.j(this.operationScope, null);
    }
}
