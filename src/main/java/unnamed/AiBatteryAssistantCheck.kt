/*
 * Reads and writes one Android system setting through a shell helper, mapping its text value to an
 * enabled flag. Enabling puts 1 and disabling deletes the key. Each successful write is followed
 * by a "settings get" whose output must match the expected value, or the call reports failure.
 */
package unnamed

import android.content.Context

class AiBatteryAssistantCheck(private val settingsNs: SettingsNamespace, private val settingKey: String) :
    FeatureToggle {
    override suspend fun loadEnabled(context: Context): Boolean? {
        val raw =
            (ShizukuSettingsHelper.instance.readSetting(settingsNs, settingKey) as String?)?.trim() ?: return null
        // A deleted key reads back as the literal "null", so it counts as off; any other text
        // gives null, meaning unknown.
        return when (raw) {
            "1" -> true
            "0" -> false
            "null" -> false
            else -> null
        }
    }

    override suspend fun updateEnabled(context: Context, isEnabled: Boolean): CommandResult {
        val cmd = if (isEnabled) {
            "settings put ${settingsNs.namespace} $settingKey 1"
        } else {
            "settings delete ${settingsNs.namespace} $settingKey"
        }

        val write =
            ShizukuSettingsHelper.instance.execShellCommand(cmd, requireGranted = true) as CommandResult
        if (!write.success) return write

        ShellArgs.checkSettingKey(settingKey)
        val verify = ShizukuSettingsHelper.instance.execShellCommand("settings get ${settingsNs.namespace} $settingKey", requireGranted = true) as CommandResult
        if (!verify.success) return verify

        val out = verify.output.trim()
        // Disabling deletes the key, so the read-back should be "null" rather than 0.
        val expected = if (isEnabled) "1" else "null"
        // On a match the write result is returned, not the verify result.
        if (out == expected) return write
        return verify.copy(success = false, message = "AI电池助手设置校验失败：预期 $expected，实际 $out")
    }

    override val key: String get() = "ai_battery_assistant"
}
