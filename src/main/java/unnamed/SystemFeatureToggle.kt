/*
 * Puts two shell-run switches behind FeatureToggle, chosen by kind: kind 0 uses a secure setting,
 * and every other kind freezes or unfreezes a package through pm. A read returns null when the
 * shell helper returns null.
 */
package unnamed

import android.content.Context
import unnamed.AdbLogger as AppLogger

/**
 * Shell-backed toggle: kind 0 controls the secure setting "system_opt_enable",
 * any other kind freezes or unfreezes the app installer detail package.
 */
internal class SystemFeatureToggle(val kind: Int) : FeatureToggle {

    override val key: String
        get() = when (kind) {
            0 -> "system_opt_enable"
            else -> "app_installer_frozen"
        }

    /**
     * Kind 0 is on only when the trimmed value is exactly "1", so "1\n" counts. Other kinds are on
     * when pm's disabled-package list (-d) contains the package line.
     */
    override suspend fun loadEnabled(context: Context): Boolean? = when (kind) {
        0 -> ShizukuSettingsHelper.readSetting(SettingsNamespace.SECURE, "system_opt_enable")?.let { it.trim() == "1" }
        else -> ShizukuSettingsHelper.execShellOutput("pm list packages -d com.oplus.appdetail")?.contains("package:com.oplus.appdetail")
    }

    override suspend fun updateEnabled(context: Context, enabled: Boolean): CommandResult = when (kind) {
        0 -> if (enabled) {
            ShizukuSettingsHelper.execShellCommand(
                "settings put secure system_opt_enable 1",
                true
            )
        } else {
            // Turning the setting off deletes it instead of writing 0.
            ShellArgs.checkSettingKey("system_opt_enable")
            ShizukuSettingsHelper.execShellCommand("settings delete secure system_opt_enable", true)
        }
        else -> {
            // Enabling the toggle freezes the package, disabling it unfreezes it
            val action = if (enabled) PackageStateAction.DISABLE_USER else PackageStateAction.ENABLE
            AppLogger.debug(
                "ShizukuUtils",
                (if (enabled) "Freezing" else "Unfreezing") + " app installer detail: com.oplus.appdetail"
            )
            val command = action.command
            ShellArgs.checkPackageName("com.oplus.appdetail")
            // The shell line is "pm " plus the action's command plus the package name, and it runs
            // after the name check.
            ShizukuSettingsHelper.execShellCommand("pm " + command + " com.oplus.appdetail", true)
        }
    }
}
