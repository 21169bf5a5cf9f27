/*
 * Wraps Shizuku work in coroutines. Both the service check and the permission request run through
 * AnimationSpecs2.runLabeled with a label, a flag and a task object. checkShizukuService asks for
 * a permission check, then waits on the permission-state flow for a connected service and reports
 * the outcome as a Result instead of throwing.
 */
package unnamed

import android.content.Context
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

private suspend fun runShizukuCheck(
    shizukuHelper: ShizukuManager,
    context: Context,
    forceRefresh: Boolean,
) {
    AnimationSpecs2.runLabeled(
        "检查Shizuku服务",
        forceRefresh,
        DebugStatusProbe(shizukuHelper, context, forceRefresh),
    )
}

private suspend fun checkShizukuService(
    shizukuHelper: ShizukuManager,
    context: Context,
    forceRefresh: Boolean
): Result<Unit> {
    return try {
        shizukuHelper.checkPermission(context, forceRefresh)
        // 最多等待 30 秒直到服务连接
        val currentState = withTimeoutOrNull(30_000) {
            shizukuHelper.observePermissionState()
                .first { it.status == ConnectionStatus.PERMISSION_GRANTED_SERVICE_CONNECTED }
        }

        if (currentState != null && currentState.status == ConnectionStatus.PERMISSION_GRANTED_SERVICE_CONNECTED) {
            Result.success(Unit)
        } else {
            // After a timeout currentState is null, so the failure carries the fallback text.
            Result.failure(IllegalStateException(currentState?.message() ?: "Shizuku未就绪"))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other exception, including one from checkPermission, becomes a failed Result.
        Result.failure(e)
    }
}

private suspend fun requestShizukuPermission(
    shizukuHelper: ShizukuManager,
    context: Context,
    showError: Boolean,
) {
    // showError goes both to runLabeled and to the requester.
    AnimationSpecs2.runLabeled(
        "请求Shizuku授权",
        showError,
        ShizukuPermissionRequester(null, shizukuHelper, context, showError),
    )
}
