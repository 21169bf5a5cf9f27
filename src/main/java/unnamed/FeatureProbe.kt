/*
 * Runs a ChannelCommand for featureKey on the AUTO channel on the background dispatcher and
 * returns its result.
 */
package unnamed

import android.content.Context

class FeatureProbe(
    private val featureKey: String,
    private val context: Context
) {
    suspend fun run(): Any? {
        return CoroutineSupport.runOn(
            DispatcherPool.background,
            ChannelCommand(ChannelType.AUTO, true, featureKey, true, null)
        )
    }
}
