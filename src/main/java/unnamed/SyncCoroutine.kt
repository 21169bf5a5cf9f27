/*
 * Runs one of several scroll actions against the scroll logic held by `owner`, chosen by
 * `variant`. A variant of 0 scrolls by the given offset. Variant 1 runs a ScrollStep under
 * user-input priority. Any other variant reports that scrolling stopped, passing `delay` along.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.geometry.Offset

/**
 * Scroll operations run against [owner]'s scroll logic; [variant] selects which one runs.
 */
class SyncCoroutine(
    private val owner: FlowUtils,
    private val delay: Long,
    private val variant: Int
) {
    /**
     * Builds the offset-scrolling variant, with a delay of 0.
     */
    constructor(owner: FlowUtils) : this(owner, 0L, 0)

    suspend fun invoke(input: Any?): Any? {
        val scrollLogic = owner.scrollLogic
        when (variant) {
            0 -> {
                // `input` must be an Offset here; any other value throws a ClassCastException.
                return scrollByOffset(scrollLogic, input as Offset)
            }
            1 -> {
                scrollLogic.scroll(MutatePriority.UserInput, ScrollStep(delay, null))
                return Unit
            }
            2 -> {
                scrollLogic.onScrollStopped(delay, true)
                return Unit
            }
            else -> {
                // Every variant other than 0, 1 and 2 ends up here, with the flag set to false.
                scrollLogic.onScrollStopped(delay, false)
                return Unit
            }
        }
    }
}
