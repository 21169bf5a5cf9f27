/*
 * Reads one stored value for all setting keys joined with "; ", splits it into one line per
 * setting, and turns each setting's channel on only when its line equals trueValue.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

internal class NotificationChannelSync(
    private val keys: List<SecureSettingItem>,
    private val values: Map<String, Long>,
    private val context: Context
) {
    suspend fun sync() {
        val joinedKey = keys.joinToString("; ") { it.key }
        val valueText = SecureSettingKeyProvider.readPreference(joinedKey)
        coroutineContext.ensureActive()
        val storedValues = valueText?.trimEnd()?.lines()

        val log = Logger.currentLog
        // Lines match keys by position, so a line-count mismatch, a missing value or a non-null
        // log name turns every channel off; settings with no channel id are skipped.
        var synchronize = log?.name == null && storedValues != null && storedValues.size == keys.size

        keys.forEachIndexed { index, setting ->
            val enabled = if (synchronize) {
                storedValues!![index].trim() == setting.trueValue
            } else {
                false
            }

            values[setting.key]?.let { channelId ->
                NotificationManagerUtils.apply(context, setting, channelId, enabled)
            }
        }
    }
}
