package unnamed

import android.content.Context

/**
 * Shell-backed toggle: kind 0 controls the secure setting "system_opt_enable",
 * any other kind freezes or unfreezes the app installer detail package.
 */
internal class SystemFeatureToggle(val kind: Int) : FeatureToggle {

    /**
     * Any kind other than 0 maps to the same installer key.
     */
    override val key: String
        get() = when (kind) {
            0 -> "system_opt_enable"
            else -> "app_installer_frozen"
        }

    override suspend fun isEnabled(context: Context): Boolean? = when (kind) {
        // Returns null when the setting cannot be read; only a trimmed "1" counts as enabled.
        0 -> ShellRunner.getSetting(SettingsTable.SECURE, "system_opt_enable")?.let { it.trim() == "1" }
        else -> ShellRunner.isAppInstallerFrozen()
    }

    override suspend fun setEnabled(context: Context, enabled: Boolean): Boolean = when (kind) {
        0 -> if (enabled) {
            ShellRunner.run(
                PutSettingCommand(SettingsTable.SECURE, "system_opt_enable", "1", CommandOptions.DEFAULT).toCommand(),
                true
            )
        } else {
            // Disabling deletes the setting instead of writing "0". The key is checked before it
            // goes into the shell string.
            ShellArgs.checkSettingKey("system_opt_enable")
            ShellRunner.run("settings delete secure system_opt_enable", true)
        }
        else -> {
            // Enabling the toggle freezes the package, disabling it unfreezes it
            val action = if (enabled) PackageStateAction.DISABLE_USER else PackageStateAction.ENABLE
            AppLogger.debug(
                "ShizukuUtils",
                (if (enabled) "Freezing" else "Unfreezing") + " app installer detail: com.oplus.appdetail"
            )
            val command = action.command
            // The package name is checked before being joined into the pm command line.
            ShellArgs.checkPackageName("com.oplus.appdetail")
            ShellRunner.run("pm " + command + " com.oplus.appdetail", true)
        }
    }
}
