/*
 * Holds the notification screen's state as read-only StateFlows, each backed by a public mutable
 * flow that the coroutine classes launched here are handed through `this` and can write. The
 * constructor gives every flow a starting value, then launches three startup tasks in
 * viewModelScope. Hide and show requests go to a separate supervisor scope on the main immediate
 * dispatcher instead. applyUserFilters narrows a list to system apps when `_showOnlySystemApps` is
 * true, asking the shared SystemAppCache before the PackageManager.
 */
package com.alberia.app.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.alberia.app.common.Result;
import com.alberia.app.domain.usecase.notification.GetNotificationDisplayPreferenceUseCase;
import com.alberia.app.domain.usecase.notification.GetNotificationsUseCase;
import com.alberia.app.domain.usecase.notification.HideNotificationUseCase;
import com.alberia.app.domain.usecase.notification.SetNotificationDisplayPreferenceUseCase;
import com.alberia.app.domain.usecase.notification.ShowNotificationUseCase;
import com.alberia.app.notification.NotificationItem;
import com.alberia.app.notification.NotificationPermissionStatus;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.AdbLogger;
import unnamed.AppStartupCoroutine;
import unnamed.CacheEntry;
import unnamed.NotificationCompanion;
import unnamed.NotificationRefreshCoroutine;
import unnamed.NotificationToggleAction;
import unnamed.NotificationViewModelTask;
import unnamed.PermissionCheckCoroutine;
import com.alberia.app.notification.SystemAppCache;

/**
 * 通知管理ViewModel
 */
public final class NotificationViewModel extends ViewModel {

    private static final String TAG = "NotificationViewModel";
    public static final NotificationCompanion Companion = new NotificationCompanion();

    public final Context context;
    public final GetNotificationsUseCase getNotificationsUseCase;
    public final HideNotificationUseCase hideNotificationUseCase;
    public final ShowNotificationUseCase showNotificationUseCase;
    public final GetNotificationDisplayPreferenceUseCase getNotificationDisplayPreferenceUseCase;
    public final SetNotificationDisplayPreferenceUseCase setNotificationDisplayPreferenceUseCase;

    /**
     * Starts as Loading with null data; the read-only `notifications` below is what
     * getNotificationsState hands out.
     */
    public final MutableStateFlow<Result<List<NotificationItem>>> _notifications;
    private final StateFlow<Result<List<NotificationItem>>> notifications;
    public final MutableStateFlow<NotificationPermissionStatus> _permissionStatus;
    private final StateFlow<NotificationPermissionStatus> permissionStatus;
    public final MutableStateFlow<Boolean> _isCheckingPermission;
    private final StateFlow<Boolean> isCheckingPermission;
    private final MutableStateFlow<String> _operatingNotificationKey;
    private final StateFlow<String> operatingNotificationKey;
    public final MutableStateFlow<Result<String>> _operationResult;
    private final StateFlow<Result<String>> operationResult;
    public final MutableStateFlow<Boolean> _showOnlySystemApps;
    private final StateFlow<Boolean> showOnlySystemApps;
    /**
     * Unlike the other mutable flows, this one has no read-only counterpart in this class; it
     * starts as an empty list.
     */
    public final MutableStateFlow<List<NotificationItem>> _rawNotifications;

    private final CoroutineScope operationScope;

    public NotificationViewModel(Context context,
                                 GetNotificationsUseCase getNotificationsUseCase,
                                 HideNotificationUseCase hideNotificationUseCase,
                                 ShowNotificationUseCase showNotificationUseCase,
                                 GetNotificationDisplayPreferenceUseCase getNotificationDisplayPreferenceUseCase,
                                 SetNotificationDisplayPreferenceUseCase setNotificationDisplayPreferenceUseCase) {
        this.context = context;
        this.getNotificationsUseCase = getNotificationsUseCase;
        this.hideNotificationUseCase = hideNotificationUseCase;
        this.showNotificationUseCase = showNotificationUseCase;
        this.getNotificationDisplayPreferenceUseCase = getNotificationDisplayPreferenceUseCase;
        this.setNotificationDisplayPreferenceUseCase = setNotificationDisplayPreferenceUseCase;
        // Hide and show operations run in this scope rather than the one the other tasks use.
        // onCleared cancels this scope.
        this.operationScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));

        // 初始化状态
        _notifications = StateFlowKt.MutableStateFlow(new Result.Loading<>(null));
        notifications = FlowKt.asStateFlow(_notifications);
        // Initial state assumes the listener is not enabled and a permission check is in progress;
        // the operating key and operation result start null and the system-app filter starts off.
        _permissionStatus = StateFlowKt.MutableStateFlow(NotificationPermissionStatus.LISTENER_NOT_ENABLED);
        permissionStatus = FlowKt.asStateFlow(_permissionStatus);
        _isCheckingPermission = StateFlowKt.MutableStateFlow(true);
        isCheckingPermission = FlowKt.asStateFlow(_isCheckingPermission);
        _operatingNotificationKey = StateFlowKt.MutableStateFlow(null);
        operatingNotificationKey = FlowKt.asStateFlow(_operatingNotificationKey);
        _operationResult = StateFlowKt.MutableStateFlow(null);
        operationResult = FlowKt.asStateFlow(_operationResult);
        _showOnlySystemApps = StateFlowKt.MutableStateFlow(false);
        showOnlySystemApps = FlowKt.asStateFlow(_showOnlySystemApps);
        _rawNotifications = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());

        // viewModelScope dispatches on the main immediate dispatcher, so a launched coroutine can
        // start running inside this constructor; these calls must stay after every flow field is
        // assigned.
        loadDisplayPreference();
        observeNotificationUpdates();
        observeServiceConnection();
    }

    public final StateFlow<Result<List<NotificationItem>>> getNotificationsState() {
        return notifications;
    }

    public final StateFlow<NotificationPermissionStatus> getPermissionStatus() {
        return permissionStatus;
    }

    public final StateFlow<Boolean> isCheckingPermission() {
        return isCheckingPermission;
    }

    public final StateFlow<String> getOperatingNotificationKey() {
        return operatingNotificationKey;
    }

    public final StateFlow<Result<String>> getOperationResult() {
        return operationResult;
    }

    public final StateFlow<Boolean> getShowOnlySystemApps() {
        return showOnlySystemApps;
    }

    private void observeServiceConnection() {
        // NotificationRefreshCoroutine is also launched by getNotifications, refreshNotifications,
        // loadDisplayPreference and observeNotificationUpdates; the integer argument (0 to 5) is
        // the only thing that differs between these launches.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationRefreshCoroutine(this, 4));
    }

    public final void connectServiceAndGetNotifications() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppStartupCoroutine(this));
    }

    /**
     * Although it takes a Continuation, it never suspends and returns its result directly. With
     * the filter off it returns the same list instance. With the filter on it returns a new list
     * that keeps input order and holds only entries whose package counts as a system app.
     */
    public final Object applyUserFilters(List<NotificationItem> entries, Continuation<? super List<NotificationItem>> continuation) {
        if (this._showOnlySystemApps.getValue()) {
            AdbLogger.d(TAG, "过滤模式: 仅显示系统应用");
            List<NotificationItem> out = new ArrayList<>();
            for (NotificationItem element : entries) {
                Context ctx = this.context;
                String packageName = element.getPackageName();
                // 先查缓存，过期条目会被移除
                ConcurrentHashMap cache = SystemAppCache.cacheEntries;
                // A cached answer is used only while the current time is before its expiry. For
                // example, with an expiry of 1000 a lookup at 999 hits, but one at 1000 removes
                // the entry and falls through to the PackageManager.
                CacheEntry entry = (CacheEntry) cache.get(packageName);
                Boolean cached = null;
                if (entry != null) {
                    boolean cachedIsSystem = entry.isSystemApp;
                    if (System.currentTimeMillis() < entry.expiry) {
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
                        // Flags 0 requests no extra metadata. An unknown package makes this throw,
                        // which the catch below handles.
                        ApplicationInfo applicationInfo = ctx.getPackageManager().getApplicationInfo(packageName, 0);
                        int flags = applicationInfo.flags;
                        // An app counts as a system app if either flag is set, so a preinstalled
                        // app that has since been updated still passes.
                        isSystemApp = (flags & ApplicationInfo.FLAG_SYSTEM) != 0
                                || (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
                        SystemAppCache.INSTANCE.put(packageName, isSystemApp);
                    } catch (Exception e) {
                        AdbLogger.w("SystemAppUtils", "检查系统应用失败: ".concat(packageName), e);
                        // A failed lookup is stored in the cache as false through the same put
                        // used for success, and the entry is dropped from the result.
                        SystemAppCache.INSTANCE.put(packageName, false);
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
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationRefreshCoroutine(this, 0));
    }

    public final void refreshNotifications() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationRefreshCoroutine(this, 5));
    }

    public final void toggleShowOnlySystemApps() {
        // Toggling runs in viewModelScope through NotificationViewModelTask, not in
        // operationScope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationViewModelTask(this));
    }

    private void loadDisplayPreference() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationRefreshCoroutine(this, 1));
    }

    private void observeNotificationUpdates() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationRefreshCoroutine(this, 2));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationRefreshCoroutine(this, 3));
    }

    public final void hideNotification(String key) {
        // Selector 0 here and 1 in showNotification are the only difference between the two calls.
        // Because operationScope uses a SupervisorJob, a failing hide or show does not cancel
        // other operations running in it.
        BuildersKt.launch(this.operationScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationToggleAction(this, key, 0));
    }

    public final void showNotification(String key) {
        BuildersKt.launch(this.operationScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationToggleAction(this, key, 1));
    }

    public final void checkPermissionStatus() {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionCheckCoroutine(this));
    }

    public final void requestPermission() {
        try {
            Context ctx = this.context;
            try {
                // Opens the system notification-listener access screen. FLAG_ACTIVITY_NEW_TASK is
                // needed because `context` is not necessarily an Activity.
                Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
            } catch (Exception e) {
                // Failures, such as no activity handling this action, are logged and not rethrown,
                // so the caller always returns normally.
                AdbLogger.e("NotificationPermissionManager", "打开通知访问设置失败", e);
            }
        } catch (Exception e) {
            AdbLogger.e(TAG, "请求权限失败", e);
        }
    }

    public final void clearOperationResult() {
        // Resets to null, the value the flow holds after construction.
        this._operationResult.setValue(null);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // The framework cancels viewModelScope on clear, but operationScope has its own job. It
        // must be cancelled here, or pending hide/show coroutines would keep running and holding
        // this ViewModel.
        CoroutineScopeKt.cancel(this.operationScope, null);
    }
}
