/*
 * Flips a tile-backed setting while holding the tile's lock, so overlapping calls run one at a
 * time. With Shizuku and privileged access available, it refreshes the current state, shows the
 * target on the tile, applies it, then re-reads and reports the result. Otherwise it opens the
 * main app.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException

suspend fun CoroutineScope.switchToggleJob(initialToggle: ToggleTileService) {
    initialToggle.lock.withLock {
        try {
            if (ShizukuSettingsHelper.isShizukuAvailable() &&
                ShizukuSettingsHelper.isPrivilegedAvailable()
            ) {
                // Prefers the queried state and falls back to isCurrentlyOn when the query yields
                // null.
                initialToggle.isEnabled = initialToggle.queryState() ?: initialToggle.isCurrentlyOn()
                val target = !initialToggle.isEnabled
                // Drawn before applying so the tile switches at once. If applyToggle returns
                // false, isEnabled stays old and the next update reverts the tile.
                initialToggle.updateTile(target)
                if (initialToggle.applyToggle(target)) {
                    // Re-read the state after applying; assume the target if it cannot be read
                    initialToggle.isEnabled = initialToggle.queryState() ?: target
                    initialToggle.onStateChanged(initialToggle.isEnabled)
                }
                initialToggle.updateTile(initialToggle.isEnabled)
            } else {
                initialToggle.openMainApp()
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            AdbLogger.errorWithException(
                javaClass.simpleName,
                "切换${initialToggle.getTileLabel()} 失败",
                e
            )
            // Redraws the tile with the last known isEnabled so it does not stay on an unapplied
            // target.
            initialToggle.updateTile(initialToggle.isEnabled)
        }
    }
}
