/*
 * Turns the no-lock-screen option on by writing stay_on_while_plugged_in, or off by clearing it
 * and writing screen_off_timeout from the chosen hours and minutes. The Compose state is updated
 * and a toast shown only when every write succeeds, and failures are logged.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import unnamed.AdbLogger as AppLog

internal suspend fun ScreenTimeoutCoroutine2(
    success: Boolean,
    mContext: Context,
    mTimeoutHourValue: MutableIntState,
    mTimeoutMinuteValue: MutableIntState,
    mIsNoLockScreenValue: MutableState<Boolean>
) {
    try {
        AppLog.debug("ScreenTimeoutDialog","设置不锁屏状态: $success")
        val applied: Boolean
        if (success) {
            // 开启不锁屏：插电时保持屏幕常亮
            applied = ShizukuSettingsHelper.putSetting(SettingsNamespace.GLOBAL, "stay_on_while_plugged_in", "15")
        } else {
            // 关闭不锁屏：按所选时间设置屏幕超时
            val selectedMinutes = mTimeoutHourValue.intValue * 60 + mTimeoutMinuteValue.intValue
            // Example: 1 hour 30 minutes gives 90, so 90000 is written.
            val selectedTimeout = selectedMinutes * 1000
            val currentSetResult = ShizukuSettingsHelper.putSetting(SettingsNamespace.GLOBAL, "stay_on_while_plugged_in", "0")
            // The timeout is written only if clearing stay_on_while_plugged_in succeeded.
            applied = currentSetResult &&
                ShizukuSettingsHelper.putSetting(SettingsNamespace.SYSTEM, "screen_off_timeout", selectedTimeout.toString())
        }

        if (applied) {
            mIsNoLockScreenValue.value = success

            val resultText = if (success) "不锁屏已开启" else "不锁屏已关闭"
            Toast.makeText(mContext,resultText, Toast.LENGTH_SHORT).show()
            AppLog.info("ScreenTimeoutDialog","不锁屏设置成功: $success")
        } else {
            OperationLogger.log("屏幕锁定时间","不锁屏设置失败", null)
            AppLog.warning("ScreenTimeoutDialog","不锁屏设置失败")
        }

    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of being logged as a failed
        // setting.
        throw  e
    }catch (e: Exception) {
        AppLog.errorWithException("ScreenTimeoutDialog","设置不锁屏失败", e)
        OperationLogger.log("屏幕锁定时间","设置失败", null)
    }
}
