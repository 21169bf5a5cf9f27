/*
 * Coroutine body that requests Shizuku permission and records each outcome in manager.state. j
 * builds a fresh copy bound to the given completion and runs s on it at once. s marks
 * SHIZUKU_NOT_RUNNING when the service is unavailable, and delegates to checkPermission when
 * permission is already granted. Otherwise it marks PERMISSION_DENIED if a rationale should be
 * shown, or ERROR if the request cannot be started. Other exceptions are logged and stored as a
 * failed state, and a final ERROR state is also sent to OperationLogger.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CancellationException;

public final class ShizukuPermissionRequester extends ry2 implements rt0 {
    public final boolean autoRequest;
    public final ShizukuManager state;
    public final Context context;

    public ShizukuPermissionRequester(s60 completion, ShizukuManager manager, Context context, boolean isInitialRequest) {
        super(1, completion);
        this.autoRequest = isInitialRequest;
        this.state = manager;
        this.context = context;
    }

    @Override
    public final Object j(Object obj) {
        s60 completion = (s60) obj;
        // A new instance per call gives each run its own completion. s is started immediately with
        // the unit value.
        ShizukuPermissionRequester requester = new ShizukuPermissionRequester(completion, this.state, this.context, this.autoRequest);
        w93 unit = w93.a;
        requester.s(unit);
        return unit;
    }

    @Override
    public final Object s(Object obj) {
        w93 unit = w93.a;
        boolean z = this.autoRequest;
        ShizukuManager manager = this.state;
        mw2 stateFlow = manager.state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        AppUtils.throwIfFailure(obj);
        try {
            boolean debugEnabled = AdbLogger.DEBUG_ENABLED;
            AdbLogger.debug("ShizukuUtils", "Requesting Shizuku permission (autoRequest=" + z + ")");
            // Only an automatic request rewrites the current state through PermissionState.a
            // before the availability check.
            if (z) {
                stateFlow.k(null, PermissionState.a((PermissionState) stateFlow.getValue(), null, null, null, null, 0L, false, 767));
            }

            if (!AppUtils.isShizukuAvailable()) {
                stateFlow.k(null, PermissionState.a((PermissionState) stateFlow.getValue(), ConnectionStatus.SHIZUKU_NOT_RUNNING, null, null, null, 0L, false, 1022));
                // This early return skips the closing ERROR log.
                return unit;
            }
            Integer shizukuPermission = AppUtils.getShizukuPermission();
            // A null result is treated like a non-zero one, so only an explicit 0 counts as
            // granted.
            if (shizukuPermission == null || shizukuPermission != 0) {
                // When a rationale is due, no request is sent and the state becomes
                // PERMISSION_DENIED instead.
                if (AppUtils.shouldShowShizukuRationale()) {
                    AdbLogger.warning("ShizukuUtils", "Permission rationale should be shown");
                    stateFlow.k(null, PermissionState.a((PermissionState) stateFlow.getValue(), ConnectionStatus.PERMISSION_DENIED, null, null, null, 0L, false, 1022));
                } else {
                    boolean requested = AppUtils.requestShizukuPermission();
                    // Only a false return changes state in this method. A started request leaves
                    // the state as it is.
                    if (!requested) {
                        stateFlow.k(null, PermissionState.a((PermissionState) stateFlow.getValue(), ConnectionStatus.ERROR, null, "无法发起权限请求", ErrorCode.PERMISSION_REQUEST_FAILED, 0L, false, 1010));
                    }
                }
            } else {
                AdbLogger.debug("ShizukuUtils", "Permission already granted");
                manager.checkPermission(this.context, true);
            }
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            boolean debugEnabled = AdbLogger.DEBUG_ENABLED;
            AdbLogger.errorWithException("ShizukuUtils", "Error requesting permission", e);
            AdbLogger.errorWithException("ShizukuUtils", "Permission request error", e);
            i32 mapped = ErrorMapper.a(e);
            ErrorCode errorCode = (ErrorCode) mapped.d;
            String errorText = (String) mapped.e;
            ConnectionStatus status = ConnectionStatus.NOT_CHECKED;
            // Replaces the whole state with a new PermissionState that carries the exception
            // message and PERMISSION_REQUEST_FAILED.
            stateFlow.k(null, new PermissionState("权限请求失败：" + e.getMessage(), ErrorCode.PERMISSION_REQUEST_FAILED, 1010));
        }
        // Reached after both the normal path and the exception path. It reads whatever state is
        // current at that point, so an ERROR set earlier or above is logged. The log message falls
        // back to a fixed text when state.c is null.
        PermissionState state = (PermissionState) stateFlow.getValue();
        if (state.a == ConnectionStatus.ERROR) {
            OperationLogger logger = OperationLogger.INSTANCE;
            OperationLogger.log("Shizuku激活", state.c != null ? state.c : "Shizuku 服务连接失败", null);
        }
        return unit;
    }
}
