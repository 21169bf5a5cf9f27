/*
 * One suspend-lambda class serves four unrelated coroutine bodies, chosen by type, which is fixed
 * by the constructor used. The four object fields are shared slots whose contents differ per type,
 * so their names fit only some cases. h builds a fresh instance through p with the same captured
 * values and runs its body s once. s passes the incoming result to fz0.U and then either requests
 * authorization, launches two jobs, prunes navigation state, or refreshes notification permission
 * and notifications.
 */
package unnamed;

import android.content.Context;

import com.alberia.app.ui.notification.NotificationViewModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NotificationPermissionCoroutine extends ry2 implements vt0 {
    public final int type;
    public final Object context;
    public Object authorizing;
    public final Object authState;
    public final Object refreshTrigger;

    /**
     * Type 0 stores the scope in authorizing, the state in authState and the trigger in
     * refreshTrigger.
     */
    public NotificationPermissionCoroutine(b80 scope, br1 state, Context context, br1 trigger, s60 completion) {
        super(2, completion);
        this.type = 0;
        this.authorizing = scope;
        this.authState = state;
        this.context = context;
        this.refreshTrigger = trigger;
    }

    /**
     * This constructor leaves authorizing unset. p fills it with the scope passed from h, and type
     * 1 of s launches its jobs in that scope.
     */
    public NotificationPermissionCoroutine(f82 handler, u23 callbacks, a43 selection, s60 completion) {
        super(2, completion);
        this.type = 1;
        this.authState = handler;
        this.refreshTrigger = callbacks;
        this.context = selection;
    }

    /**
     * Type 2 keeps syncState in authorizing, the map in authState, the entries in refreshTrigger
     * and the navigator in context.
     */
    public NotificationPermissionCoroutine(j83 syncState, Map map, jw2 entries, t20 navigator, s60 completion) {
        super(2, completion);
        this.type = 2;
        this.authorizing = syncState;
        this.authState = map;
        this.refreshTrigger = entries;
        this.context = navigator;
    }

    public NotificationPermissionCoroutine(Context context, NotificationViewModel viewModel, br1 loadingState, br1 permissionState, s60 completion) {
        super(2, completion);
        this.type = 3;
        this.context = context;
        this.authorizing = viewModel;
        this.authState = loadingState;
        this.refreshTrigger = permissionState;
    }

    @Override
    public final Object h(Object scopeArg, Object completionArg) {
        w93 unit = w93.a;
        b80 scope = (b80) scopeArg;
        s60 completion = (s60) completionArg;
        switch (this.type) {
            case 0:
                ((NotificationPermissionCoroutine) this.p(completion, scope)).s(unit);
                return unit;
            case 1:
                ((NotificationPermissionCoroutine) this.p(completion, scope)).s(unit);
                return unit;
            case 2:
                ((NotificationPermissionCoroutine) this.p(completion, scope)).s(unit);
                return unit;
            default:
                ((NotificationPermissionCoroutine) this.p(completion, scope)).s(unit);
                return unit;
        }
    }

    @Override
    public final s60 p(s60 completion, Object value) {
        switch (this.type) {
            case 0:
                return new NotificationPermissionCoroutine((b80) this.authorizing, (br1) this.authState, (Context) this.context, (br1) this.refreshTrigger, completion);
            case 1:
                NotificationPermissionCoroutine coroutine = new NotificationPermissionCoroutine((f82) this.authState, (u23) this.refreshTrigger, (a43) this.context, completion);
                // Only type 1 keeps the value, because its body is the only one that reads a scope
                // from authorizing.
                coroutine.authorizing = value;
                return coroutine;
            case 2:
                return new NotificationPermissionCoroutine((j83) this.authorizing, (Map) this.authState, (jw2) this.refreshTrigger, (t20) this.context, completion);
            default:
                return new NotificationPermissionCoroutine((Context) this.context, (NotificationViewModel) this.authorizing, (br1) this.authState, (br1) this.refreshTrigger, completion);
        }
    }

    @Override
    public final Object s(Object result) {
        w93 unit = w93.a;
        switch (this.type) {
            case 0:
                fz0.U(result);
                UiComponents.requestAuthorize((b80) this.authorizing, (br1) this.authState, (Context) this.context, (br1) this.refreshTrigger);
                return unit;
            case 1:
                fz0.U(result);
                b80 scope = (b80) this.authorizing;
                f82 handler = (f82) this.authState;
                gw.x(scope, null, new k70(handler, (u23) this.refreshTrigger, null, 0), 1);
                gw.x(scope, null, new l0(handler, (a43) this.context, null, 19), 1);
                return unit;
            case 2:
                Map map = (Map) this.authState;
                fz0.U(result);
                j83 syncState = (j83) this.authorizing;
                Object current = syncState.c();
                f42 selected = syncState.d;
                // Work happens only when the sync state's current value equals the selected entry;
                // otherwise neither the navigator nor the map changes.
                if (m81.f(current, selected.getValue())) {
                    Iterable entries = (List) ((jw2) this.refreshTrigger).getValue();
                    qt1 navigator = (t20) this.context;
                    for (tr1 entry : (Iterable<tr1>) entries) {
                        navigator.b().b(entry);
                    }

                    // Stale keys are gathered first and removed in a second pass, because removing
                    // from map while iterating its entrySet would break the iteration. With keys
                    // a, b, c and the selected entry's i equal to b, only b remains.
                    LinkedHashMap stale = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if (!m81.f(entry.getKey(), ((tr1) selected.getValue()).i)) {
                            stale.put(entry.getKey(), entry.getValue());
                        }
                    }

                    for (Map.Entry entry : (Set<Map.Entry>) stale.entrySet()) {
                        map.remove(entry.getKey());
                    }
                }

                return unit;
            default:
                NotificationViewModel viewModel = (NotificationViewModel) this.authorizing;
                br1 permissionState = (br1) this.refreshTrigger;
                fz0.U(result);
                br1 loadingState = (br1) this.authState;
                // The loading flag is raised before the check and cleared in finally, so it
                // returns to false even when the check throws.
                loadingState.setValue(true);

                try {
                    permissionState.setValue(CommandRunner.checkPermissionState((Context) this.context));
                    // When permission is granted and the service is connected, notifications are
                    // requested directly; otherwise the view model connects first.
                    if ((PermissionStatus) permissionState.getValue() == PermissionStatus.GRANTED) {
                        if (!NotificationEventBus.isServiceConnected()) {
                            AdbLogger.debug("NotificationManagerPage", "权限已授予但Service未连接，主动触发连接");
                            viewModel.connectServiceAndGetNotifications();
                        } else {
                            AdbLogger.debug("NotificationManagerPage", "Service已连接，直接获取通知");
                            viewModel.getNotifications();
                        }
                    } else {
                        AdbLogger.debug("NotificationManagerPage", "权限未授予: " + (PermissionStatus) permissionState.getValue());
                    }
                } catch (Exception e) {
                    AdbLogger.errorWithException("NotificationManagerPage", "智能权限检查失败", e);
                } finally {
                    loadingState.setValue(false);
                }

                return unit;
        }
    }
}
