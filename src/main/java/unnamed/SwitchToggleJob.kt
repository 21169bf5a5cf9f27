package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException

suspend fun CoroutineScope.switchToggleJob(initialToggle: ToggleTileService) {
    // The mutex serialises toggles, so two quick taps cannot both compute the target from the same
    // state.
    initialToggle.mutex.withLock {
        try {
            if (ShizukuSettingsHelper.isShizukuAvailable() &&
                ShizukuSettingsHelper.meetsRequirement(ShizukuRequirement.TOGGLE)
            ) {
                initialToggle.currentState = initialToggle.readState() ?: initialToggle.readLocalState()
                val target = !initialToggle.currentState
                initialToggle.renderState(target)
                // On a false result currentState is unchanged, so the render below reverts the
                // switch.
                if (initialToggle.applyState(target)) {
                    // Re-read the state after applying; assume the target if it cannot be read
                    initialToggle.currentState = initialToggle.readState() ?: target
                    initialToggle.onStateChanged(initialToggle.currentState)
                }
                initialToggle.renderState(initialToggle.currentState)
            } else {
                initialToggle.onShizukuUnavailable()
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            AdbLogger.errorWithException(
                javaClass.simpleName,
                "切换${initialToggle.displayName()} 失败",
                e
            )
            // Reverts the switch to the last known state.
            initialToggle.renderState(initialToggle.currentState)
        }
    }
}
