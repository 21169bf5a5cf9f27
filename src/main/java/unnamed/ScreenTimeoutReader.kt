/*
 * Reads the system screen-off timeout and the global stay-on setting through Shizuku and writes
 * them into Compose states, setting the loading flag for the duration of the work. Both values are
 * parsed before any state is written, so a missing or non-numeric setting leaves hours, minutes
 * and stayOn untouched and is only logged.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

internal suspend fun readScreenTimeout(
    enabled: Boolean,
    loading: MutableState<Boolean>,
    hours: MutableIntState,
    minutes: MutableIntState,
    stayOn: MutableState<Boolean>
) {
    if (!enabled) return

    try {
        loading.value = true
        AdbLogger.debug("ScreenTimeoutDialog", "开始读取当前屏幕超时设置")

        // 读取当前超时设置（毫秒）
        val rawTimeout =
            ShizukuSettingsHelper.readSetting(SettingsNamespace.SYSTEM, "screen_off_timeout")
        // Null, blank or non-numeric text throws here, and the generic catch below handles it.
        val timeoutMs =
            rawTimeout
                ?.trim()
                ?.toLongOrNull()
                ?: throw IllegalStateException("无法读取有效的 screen_off_timeout，原始值：$rawTimeout")

        // 读取是否保持常亮（使用 stay_on_while_plugged_in）
        val rawStayOn =
            ShizukuSettingsHelper.readSetting(
                SettingsNamespace.GLOBAL,
                "stay_on_while_plugged_in"
            )
        val stayOnValue =
            rawStayOn
                ?.trim()
                ?.toIntOrNull()
                ?: throw IllegalStateException("无法读取有效的 stay_on_while_plugged_in，原始值：$rawStayOn")

        // 转换为分和秒
        val totalSeconds = (timeoutMs / 1000).toInt()
        // For example, 90000 ms gives 90 seconds, so hours gets 1 and minutes gets 30.
        hours.intValue = totalSeconds / 60
        minutes.intValue = totalSeconds % 60

        stayOn.value =
            when (stayOnValue) {
                // Only the exact value 15 maps to true; 0 or any other number gives false.
                15 -> true
                else -> false
            }

        AdbLogger.debug(
            "ScreenTimeoutDialog",
            "读取完成 - 超时时间: ${timeoutMs}ms, 常亮设置: $stayOnValue, 不锁屏: ${stayOn.value}"
        )
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation propagates instead of being logged as a read
        // failure; the finally block still clears loading.
        throw e
    } catch (e: Exception) {
        AdbLogger.errorWithException("ScreenTimeoutDialog", "读取屏幕超时设置失败", e)
        OperationLogger.log("屏幕锁定时间", "读取当前设置失败", null)
    } finally {
        loading.value = false
    }
}
