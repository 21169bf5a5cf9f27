/*
 * Applies a start request under WirelessDebuggingManager.stateMutex only if startId still equals
 * the manager's sequence, so a newer request makes this one do nothing.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.sync.withLock

internal class StartSessionCoroutine(
  private val startId: Long,
  private val userInitiated: Boolean,
  private val appContext: Context,
) {

  suspend fun run() {
    WirelessDebuggingManager.stateMutex.withLock {
      if (startId != WirelessDebuggingManager.sequence.get()) return
      // A user start saves the activated flag, cancels and clears any pending auto-restore job,
      // then forces a restarted connection; otherwise debugging is disabled.
      if (userInitiated) {
        WirelessDebuggingManager.persistActivated(appContext, true)
        WirelessDebuggingManager.autoRestoreJob?.cancel()
        WirelessDebuggingManager.autoRestoreJob = null
        WirelessDebuggingManager.requestConnection(appContext, forceRestart = true, reason = "user_start")
      } else {
        WirelessDebuggingManager.disable(appContext)
      }
    }
  }
}
