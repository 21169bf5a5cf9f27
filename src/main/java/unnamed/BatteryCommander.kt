package unnamed

import android.content.Context

/**
 * The battery wizard's view of the battery service, through the privileged shell: its state as
 * `dumpsys battery` prints it, and the return to the real values (`dumpsys battery reset`).
 */
class BatteryCommander private constructor() {

    /** The lines of `dumpsys battery`, or null when it could not be run. */
    suspend fun getInfo(context: Context): List<String>? =
        ShizukuSettingsHelper.execShellOutput("dumpsys battery")?.lines()?.map { it.trim() }?.filter { it.isNotEmpty() }

    /**
     * Ends every faked value (level, usb, status) so the battery service reports the real ones
     * again, then calls onRestored and returns the new state; null when the reset failed.
     * keepCharging: the faked charging state is applied again after the reset.
     */
    suspend fun restoreNormal(context: Context, keepCharging: Boolean, onRestored: ActionRestoreNormal): List<String>? {
        if (!ShizukuSettingsHelper.runCommand("dumpsys battery reset")) return null
        if (keepCharging) ShizukuSettingsHelper.applyBooleanCommand(true)
        onRestored()
        return getInfo(context)
    }

    companion object {
        private val instance = BatteryCommander()

        fun getInstance(): BatteryCommander = instance
    }
}

/** Run once the battery service reports its real values again. */
class ActionRestoreNormal : () -> Unit {
    override fun invoke() {
        AdbLogger.info("BatteryWizardDialog", "Battery restored to normal (dumpsys battery reset)")
    }
}

/** The battery wizard's charging display, applied through the privileged shell. */
object DebugOps {
    /** Reports charging (usb=1, status=2) or not charging (usb=0, status=4). */
    suspend fun settings(context: Context, charging: Boolean): Boolean =
        ShizukuSettingsHelper.applyBooleanCommand(charging)
}
