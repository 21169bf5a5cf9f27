/*
 * Maps an integer kind to one of five advanced device settings and keeps a live state and a
 * locally stored state for each. Kinds 0, 1 and 2 read their live value from
 * ShizukuSettingsHelper, while kinds 3 and above read the same preferences that isEnabled uses.
 * Every change goes through ShizukuSettingsHelper. Only kind 1 stores the new value locally, and
 * only after a successful command; the other kinds leave that to whoever calls setEnabled. Kinds 0
 * and 1 pass and read the helper's value negated, so enabled means the underlying feature is
 * switched off.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import java.util.concurrent.CancellationException
import com.alberia.app.utils.AdvancedFeatureStateManager
import unnamed.AdbLogger as AppLog

class AdvancedFeatureToggle(
    val kind: Int,
) : FeatureToggle {
    /**
     * Any kind outside 0 to 3, negatives included, falls through to unlock_layout, and every other
     * member here uses the same fallback.
     */
    override val key: String
        get() =
            when (kind) {
                0 -> "phone_name_verify"
                1 -> "system_update_block"
                2 -> "desktop_assistant"
                3 -> "high_refresh"
                else -> "unlock_layout"
            }

    /**
     * Returns null when the helper reports no status for kinds 0, 1 and 2. Kind 3 and the fallback
     * read only local preferences, defaulting to false.
     */
    override suspend fun loadEnabled(context: Context): Boolean? =
        when (kind) {
            // The helper's reading is negated, so a reported true becomes disabled here; a null
            // reading stays null instead of defaulting.
            0 ->
                ShizukuSettingsHelper
                    .getPhoneNameVerifyStatus()
                    ?.not()
            1 -> ShizukuSettingsHelper.getSystemUpdateNetworkState()?.not()
            // Only a trimmed value of exactly "1" counts as enabled, so " 1 " is true, "0" or "2"
            // is false and a missing value gives null.
            2 ->
                ShizukuSettingsHelper
                    .getSupportIndicatorEntryMenu()
                    ?.trim()
                    ?.let { it == "1" }
            3 ->
                context
                    .getSharedPreferences("advanced_settings", Context.MODE_PRIVATE)
                    .getBoolean("high_refresh_enabled", false)
            else ->
                context
                    .getSharedPreferences("advanced_settings", Context.MODE_PRIVATE)
                    .getBoolean("unlock_layout_enabled", false)
        }

    override suspend fun updateEnabled(
        context: Context,
        enabled: Boolean,
    ): CommandResult =
        when (kind) {
            // The negation mirrors loadEnabled's inversion; unlike kind 1, no local flag is
            // written here after the command.
            0 -> CommandResult(ShizukuSettingsHelper.setPhoneNameVerify(!enabled))
            1 -> {
                val result = CommandResult(ShizukuSettingsHelper.setSystemUpdateNetwork(
                    !enabled,
                ))
                // The local state is only stored once the command went through.
                if (result.success) {
                    setEnabled(context, enabled)
                }
                result
            }
            2 ->
                CommandResult(ShizukuSettingsHelper.setDesktopAssistant(
                    context, enabled,
                ))
            3 ->
                CommandResult(ShizukuSettingsHelper.setHighRefreshRate(
                    context, enabled,
                ))
            else ->
                CommandResult(ShizukuSettingsHelper.setUnlockLayout(
                    context, enabled,
                ))
        }

    /**
     * Answers only from stored state without calling the helper, so it needs no coroutine; kind 0
     * reads a flag named disabled into which setEnabled stores the enabled value directly.
     */
    override fun isEnabled(context: Context): Boolean {
        return when (kind) {
            0 ->
                context
                    .getSharedPreferences("advanced_settings", Context.MODE_PRIVATE)
                    .getBoolean("phone_name_verify_disabled", false)
            1 -> AdvancedFeatureStateManager.getSystemUpdateBlockState(context)
            2 ->
                context
                    .getSharedPreferences("advanced_settings", Context.MODE_PRIVATE)
                    .getBoolean("desktop_assistant_enabled", false)
            3 ->
                context
                    .getSharedPreferences("advanced_settings", Context.MODE_PRIVATE)
                    .getBoolean("high_refresh_enabled", false)
            else ->
                context
                    .getSharedPreferences("advanced_settings", Context.MODE_PRIVATE)
                    .getBoolean("unlock_layout_enabled", false)
        }
    }

    override fun setEnabled(
        context: Context,
        enabled: Boolean,
    ) {
        when (kind) {
            0 -> {
                context
                    .getSharedPreferences("advanced_settings", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("phone_name_verify_disabled", enabled)
                    .apply()
            }
            1 -> {
                try {
                    // The elapsed-realtime timestamp is recorded only when blocking is turned on,
                    // and -1 marks the off state. This kind writes to the advanced_features file,
                    // not advanced_settings like the others.
                    val timestamp = if (enabled) SystemClock.elapsedRealtime() else -1L
                    context
                        .getSharedPreferences("advanced_features", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("system_update_block_enabled", enabled)
                        .putLong("system_update_block_timestamp", timestamp)
                        .apply()
                    AppLog.debug(
                        "AdvancedFeatureStateManager",
                        "Saved system update block state: $enabled (timestamp: $timestamp)",
                    )
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that the broad Exception catch below logs only
                    // real failures instead of swallowing it.
                    throw e
                } catch (e: Exception) {
                    AppLog.errorWithException(
                        "AdvancedFeatureStateManager",
                        "Error saving system update block state",
                        e,
                    )
                }
            }
            2 -> {
                context
                    .getSharedPreferences("advanced_settings", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("desktop_assistant_enabled", enabled)
                    .apply()
            }
            3 -> {
                context
                    .getSharedPreferences("advanced_settings", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("high_refresh_enabled", enabled)
                    .apply()
            }
            else -> {
                context
                    .getSharedPreferences("advanced_settings", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("unlock_layout_enabled", enabled)
                    .apply()
            }
        }
        // The superclass step runs after the kind-specific write for every kind, including kind 1
        // when its write failed and was logged.
        super.setEnabled(context, enabled)
    }
}
