/*
 * Runs keep-awake tile work for the service under its shared lock. The work is chosen by
 * caseIndex: case 0 only re-reads the state on the default dispatcher. Any other value re-reads
 * the state and pushes it to the tile and widget, falling back to not-awake on error.
 */
package unnamed

import com.alberia.app.service.KeepScreenOnTileService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.AdbLogger as AppLog

class KeepScreenOnTileCoroutine(
    private val service: KeepScreenOnTileService,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> runUnderLock()
            else -> initialiseState()
        }
    }

    private suspend fun runUnderLock() {
        this.service.lock.withLock {
            // The lock stays held across the dispatcher switch, so the read finishes before
            // another locked step can start.
            withContext(Dispatchers.Default) {
                this@KeepScreenOnTileCoroutine.service.readKeepAwakeState()
            }
        }
    }

    private suspend fun initialiseState() {
        this.service.lock.withLock {
            try {
                this.service.readKeepAwakeState()
                this.service.updateTileAndWidgetState()
                AppLog.debug("KeepScreenOnTileService", "不锁屏磁贴状态初始化: ${this.service.isKeepingAwake}")
            } catch (e: CancellationException) {
                // Rethrown so that cancellation stops the coroutine instead of resetting the
                // state.
                throw e
            } catch (e: Exception) {
                AppLog.errorWithException("KeepScreenOnTileService", "初始化磁贴状态失败", e)
                // On failure the tile and widget show awake as off rather than an unknown value.
                this.service.isKeepingAwake = false
                this.service.updateTileAndWidgetState()
            }
        }
    }
}
