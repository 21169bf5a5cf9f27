/*
 * Suspend helpers that switch the reported charging state through
 * ShizukuSettingsHelper.applyBooleanCommand, reload battery data on Dispatchers.IO, and open the
 * debug settings after a short pause. Both setters behave the same way: a success shows a toast
 * and logs at info level, while a false result or a thrown exception records the current
 * actionStatus text through OperationLogger.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun setCharging(context: Context, actionStatus: MutableState<String>) {
    try {
        // Passing true selects charging; the info log records this as usb=1, status=2, and the
        // false path below as usb=0, status=4.
        if (ShizukuSettingsHelper.applyBooleanCommand(true)) {
            Toast.makeText(context, "充电状态：充电中", Toast.LENGTH_SHORT).show()
            AdbLogger.info("BatteryWizardDialog", "Set charging (usb=1, status=2)")
        } else {
            OperationLogger.log("电量魔法师", actionStatus.value, null)
            AdbLogger.warning("BatteryWizardDialog", "Set charging failed")
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        OperationLogger.log("电量魔法师", actionStatus.value, null)
        AdbLogger.errorWithException("BatteryWizardDialog", "Error setting charging", e)
    }
}

internal suspend fun setNotCharging(context: Context, actionStatus: MutableState<String>) {
    try {
        if (ShizukuSettingsHelper.applyBooleanCommand(false)) {
            Toast.makeText(context, "充电状态：未充电", Toast.LENGTH_SHORT).show()
            AdbLogger.info("BatteryWizardDialog", "Set not-charging (usb=0, status=4)")
        } else {
            OperationLogger.log("电量魔法师", actionStatus.value, null)
            AdbLogger.warning("BatteryWizardDialog", "Set not-charging failed")
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        OperationLogger.log("电量魔法师", actionStatus.value, null)
        AdbLogger.errorWithException("BatteryWizardDialog", "Error setting not-charging", e)
    }
}

internal suspend fun loadAfterChargingState(
    context: Context,
    isCharging: MutableState<Boolean>
): List<String>? {
    // When charging, only fresh info is read; otherwise restoreNormal runs with a new
    // ActionRestoreNormal and false. Either call may return null.
    return if (isCharging.value) {
        withContext(Dispatchers.IO) { BatteryCommander.getInstance().getInfo(context) }
    } else {
        val restoreAction = ActionRestoreNormal()
        withContext(Dispatchers.IO) { BatteryCommander.getInstance().restoreNormal(context, false, restoreAction) }
    }
}

internal suspend fun showSettingsAfterDelay(context: Context, isCharging: MutableState<Boolean>) {
    // isCharging.value is read after the 250 ms pause, so a change made during the pause is the
    // one passed on.
    delay(250)
    withContext(Dispatchers.IO) { DebugOps.settings(context, isCharging.value) }
}
