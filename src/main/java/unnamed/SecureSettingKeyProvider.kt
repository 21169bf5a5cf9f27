/*
 * Maps a feature toggle to one SECURE setting through the Shizuku helper. Loading returns null
 * when the setting cannot be read, and flag bits choose the strings stored for on and off.
 */
package unnamed

import android.content.Context

/**
 * SECURE 命名空间的 Key 提供器。
 * 通过读取/写入 SECURE 命名空间的指定设置项，检测并切换开关状态。
 */
class SecureSettingKeyProvider(
    override val key: String,
    flags: Int,
    private val settingName: String,
) : FeatureToggle {

    override fun isEnabledByDefault(): Boolean = false

    /**
     * Bit 0x8 makes on "1", else "0", and bit 0x10 makes off "0", else "1". For example, flags
     * 0x18 give on "1" and off "0".
     */
    private val trueValue: String = if ((flags and 0x8) != 0) "1" else "0"
    private val falseValue: String = if ((flags and 0x10) != 0) "0" else "1"

    override suspend fun loadEnabled(context: Context): Boolean? {
        val raw = ShizukuSettingsHelper.readSetting(SettingsNamespace.SECURE, settingName) ?: return null
        // The toggle counts as on only when the trimmed value matches trueValue exactly; any other
        // text counts as off.
        return raw.trim() == trueValue
    }

    override suspend fun updateEnabled(context: Context, enabled: Boolean): CommandResult {
        val value = if (enabled) trueValue else falseValue
        return ShizukuSettingsHelper.writeSetting(
            SettingsNamespace.SECURE,
            settingName,
            value,
        )
    }
}
