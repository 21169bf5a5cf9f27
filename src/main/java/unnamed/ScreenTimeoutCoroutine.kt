/*
 * Applies a chosen screen timeout. In direct mode it only passes minutes and seconds to the
 * callback. Otherwise it converts them to seconds, rejects anything under 10 with a toast, writes
 * milliseconds to the system screen_off_timeout setting, and calls the callback only after a
 * successful write.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import unnamed.AdbLogger as AppLog

class ScreenTimeoutCoroutine(
    private val isDirect: Boolean,
    private val callback: Function2<Int, Int, Unit>,
    private val minutes: Int,
    private val seconds: Int,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (this.isDirect) {
                this.callback.invoke(this.minutes, this.seconds)
                return
            }

            // For example, 1 minute 30 seconds gives 90, which is written as "90000".
            val totalSeconds = this.minutes * 60 + this.seconds
            if (totalSeconds < 10) {
                Toast.makeText(this.context, "不支持10秒以下的锁定时间", Toast.LENGTH_LONG).show()
            } else {
                AppLog.debug("ScreenTimeoutDialog", "设置屏幕超时时间: ${totalSeconds}秒")
                val success = ShizukuSettingsHelper.putSetting(
                    SettingsNamespace.SYSTEM,
                    "screen_off_timeout",
                    (totalSeconds * 1000).toString()
                )
                if (success) {
                    Toast.makeText(this.context, "已更新屏幕锁定时间", Toast.LENGTH_SHORT).show()
                    AppLog.info("ScreenTimeoutDialog", "屏幕超时时间设置成功: ${totalSeconds}秒")
                    this.callback.invoke(this.minutes, this.seconds)
                } else {
                    // A failed write is only logged, and the callback is not called.
                    OperationLogger.log("屏幕锁定时间", "屏幕锁定时间设置失败", null)
                    AppLog.warning("ScreenTimeoutDialog", "屏幕超时时间设置失败")
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown, while every other exception is logged and not propagated.
            throw e
        } catch (e: Exception) {
            AppLog.errorWithException("ScreenTimeoutDialog", "设置屏幕超时时间失败", e)
            OperationLogger.log("屏幕锁定时间", "设置失败", null)
        }
    }
}
