/*
 * Runs a command over the Shizuku or wireless-debug channel, giving the task key and enabled, and
 * collects its result with items.
 */
package unnamed

class CommandOutputFlow(
    private val key: String,
    private val enabled: Boolean,
    private val items: ArrayList<Any?>,
) {
    suspend fun runShizuku(): Any? {
        return ChannelCommand.collectResult(items, ChannelType.SHIZUKU, ShizukuCommandTask(key, enabled, null))
    }

    suspend fun runWirelessDebug(): Any? {
        return ChannelCommand.collectResult(items, ChannelType.WIRELESS_DEBUG, DebugStatusProbe(key, enabled, null))
    }
}
