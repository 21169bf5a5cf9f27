/*
 * Runs two suspend flows that report back only through Compose MutableState holders. extract
 * requires all-files access, opening the system settings page when it is missing. Otherwise it
 * runs a scan on Dispatchers.IO and writes the result, message and list states. scanFingerprints
 * requires Shizuku, loads a list on IO and can show a toast with the count. Each flow raises a
 * busy flag and clears it in finally, so the flag resets on failure or cancellation.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.widget.Toast
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 壁纸提取器（Wallpaper Extractor）
 *
 * 流程：
 * - 未授予“所有文件访问权限”时 → 提示并打开系统设置页
 * - 权限已授予后 → 在 IO 线程执行提取并回写各状态
 */
class WallpaperExtractor {
    suspend fun extract(
        enabled: Boolean,
        resultState: MutableState<Any?>,
        context: Context,
        scanState: MutableState<Any?>,
        messageState: MutableState<Any?>,
        listState: MutableState<Any?>
    ) {
        // When disabled, it returns without touching any state.
        if (!enabled) return
        
        if (!Environment.isExternalStorageManager()) {
            resultState.value = "请先开启“所有文件访问权限”，返回后再次点击壁纸提取。"
            // Either way the function then returns, so extraction runs only on a later call, once
            // the permission is granted.
            val result: Result<Unit> = runCatching {
                context.startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + context.packageName)
                    )
                )
            }
            // Any exception from startActivity replaces the prompt with a manual-settings message.
            when (result.exceptionOrNull()) {
                null -> Unit
                else -> resultState.value = "无法打开权限设置，请在系统设置中手动开启“所有文件访问权限”。"
            }
            return
        }

        scanState.value = true
        try {
        val r: ScanResult = withContext(Dispatchers.IO) {
            DeviceInfoCoroutine(context).invoke()
        }
        resultState.value = r.result;
        messageState.value = r.message;
        listState.value = r.list
        } finally {
        scanState.value = false
        }
    }

    /**
     * 扫描已安装的指纹样式
     */
    suspend fun scanFingerprints(enabled: Boolean, context: Context, scanList: MutableState<Any?>, messageState: MutableState<Any?>, listState: MutableState<Any?>, pendingState: MutableState<Any?>) {
        try {
            // 检查高级功能是否已激活
            if (!ShizukuSettingsHelper.isShizukuAvailable()) {
                scanList.value = DefaultContext.defaultList
                messageState.value = "请先完成高级功能激活"
                ComposeBorder.setBoolean(listState, false)
                pendingState.value = true
                return
            }
            
            ComposeBorder.setBoolean(listState, true)
            messageState.value = null
            scanList.value = withContext(Dispatchers.IO) {
                BackgroundTaskContinuation(context).invoke()
            }
            ComposeBorder.setBoolean(listState, false)

            if (enabled) {
                // This cast expects BackgroundTaskContinuation to return a List. The toasts appear
                // only when enabled is true.
                if ((scanList.value as List<*>).isNotEmpty()) {
                    val s = "已检测到 ${(scanList.value as List<*>).size} 个指纹样式"
                    Toast.makeText(context, s, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, "未检测到已安装的指纹包", Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown untouched, so a cancelled scan writes no error message.
            throw e
        } catch (e: Exception) {
            // Other failures store their message, or a fallback when it is null, and are then
            // rethrown to the caller.
            messageState.value = e.message ?: "读取指纹样式失败"
            throw e
        } finally {
            ComposeBorder.setBoolean(listState, false)
        }
    }
}
