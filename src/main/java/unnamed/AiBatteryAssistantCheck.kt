package unnamed

import android.content.Context

class AiBatteryAssistantCheck(private val settingsNs: SettingsScope, private val settingKey: String) :
    FeatureToggle {
    override suspend fun readEnabled(context: Context): Boolean? {
        val raw =
            (ShizukuSettingsHelper.instance.readSetting(settingsNs, settingKey) as String?)?.trim() ?: return null
        // Literal "null" means the setting is absent, so it counts as disabled. Other text gives
        // null (unknown).
        return when (raw) {
            "1" -> true
            "0" -> false
            "null" -> false
            else -> null
        }
    }

    override suspend fun writeEnabled(context: Context, isEnabled: Boolean): Any? {
        val cmd = if (isEnabled) {
            PutSetting(settingsNs, settingKey, "1")
        } else {
            // Disabling deletes the key instead of writing "0", so verification expects "null".
            DeleteSettingCommand(settingsNs, settingKey)
        }.describe()

        val write =
            ShizukuSettingsHelper.instance.execShellCommand(cmd, requireGranted = true) as DeviceInfoResult
        if (!write.success) return write

        SettingsCommands.checkKey(settingKey)
        val verify = ShizukuSettingsHelper.instance.execShellCommand("settings get ${settingsNs.namespace} $settingKey", requireGranted = true) as DeviceInfoResult
        if (!verify.success) return verify

        val out = verify.output.trim()
        val expected = if (isEnabled) "1" else "null"
        // On a match, returns the write result, not the verify output.
        if (out == expected) return write
        return verify.copy(success = false, message = "AI电池助手设置校验失败：预期 $expected，实际 $out")
    }

    override fun getKey(): String = "ai_battery_assistant"
}
