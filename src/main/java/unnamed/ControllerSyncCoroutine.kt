/*
 * Applies the enabled and forced flags to the controller. Unless both are set, it cancels and
 * drops the job and snaps holder to 1. Otherwise it starts only when not already syncing.
 */
package unnamed

class ControllerSyncCoroutine(
    private val controller: SyncController,
    private val enabled: Boolean,
    private val forced: Boolean
) {
    suspend fun run() {
        // Read before the next lines overwrite `syncing`.
        val isActive = controller.syncing
        val shouldRun = enabled && !isActive
        controller.syncing = enabled
        controller.forcedSync = forced
        if (!enabled || !forced) {
            controller.job?.cancel()
            controller.job = null
            controller.holder.snapTo(1f)
        } else if (shouldRun) {
            controller.start()
        }
    }
}
