package unnamed

import android.content.Context

/**
 * One switch of the advanced-features catalogue (SettingsKeys): its key, its state as the system
 * reports it, the privileged write that changes it, and the last state kept locally. FeatureSwitchTask
 * runs a toggle: updateEnabled, then setEnabled on success, else loadEnabled (or isEnabled) to roll
 * back the shown state.
 */
interface FeatureToggle {
    val key: String

    /** Local default when nothing was stored yet. */
    fun isEnabledByDefault(): Boolean = false

    /** The state read from the system, or null when it cannot be read. */
    suspend fun loadEnabled(context: Context): Boolean?

    /** Writes the state through the privileged shell. */
    suspend fun updateEnabled(context: Context, enabled: Boolean): CommandResult

    /** The state kept locally (prefs `advanced_features`, by key). */
    fun isEnabled(context: Context): Boolean =
        context.getSharedPreferences("advanced_features", Context.MODE_PRIVATE).getBoolean(key, isEnabledByDefault())

    fun setEnabled(context: Context, enabled: Boolean) {
        context.getSharedPreferences("advanced_features", Context.MODE_PRIVATE).edit().putBoolean(key, enabled).apply()
    }
}
