/*
 * When selected, it sets orientationState true and animates scale to 1. Otherwise, and only if the
 * indicator was shown, it animates scale to 0, snaps leftPositionEmitter to 0, clears
 * orientationState and runs the action held in zPositionState. With enabledAtStart, the
 * left-position emitter is reset or faded in a separately launched task, so it moves alongside the
 * scale.
 */
package unnamed

/**
 * Shows or hides the indicator depending on [isSelected].
 */
class IndicatorStateAnimator(
    private val animateState: Boolean,
    private val isSelected: Boolean,
    private val orientationState: MutableValue,
    private val enabledAtStart: Boolean,
    private val scaleEmitter: AnimatedValue,
    private val depth: NodeKey,
    private val currentSource: CanvasContext,
    private val handle: Controller?,
    private val leftPositionEmitter: AnimatedValue,
    private val zPositionState: MutableValue,
) {
    suspend fun run(scope: TaskScope) {
        if (isSelected) {
            orientationState.value = true
            if (enabledAtStart) {
                CoroutineSupport.launchTask(scope, null, EmitterResetBlock(leftPositionEmitter, null, 0), 3)
            }
            scaleEmitter.animateTo(
                1f,
                AnimationSpecs2.tweenOf(IndicatorComponents.fadeInDuration, IndicatorComponents.pressedColor, 2)
            )
            return
        }

        // Stops when the indicator is already hidden, so the hide steps and the zPositionState
        // action are skipped.
        if (!(orientationState.value as Boolean)) return

        if (depth.measure(currentSource) > 0) {
            if (handle != null) {
                (handle as ControllerImpl).dismiss()
            }
        }

        // animateState picks the delay duration over the fade-out duration for both the scale and
        // the left-position animations.
        val duration = if (animateState) IndicatorComponents.delayDuration else IndicatorComponents.fadeOutDuration
        if (enabledAtStart) {
            CoroutineSupport.launchTask(scope, null, EmitterFadeBlock(leftPositionEmitter, duration, null, 0), 3)
        }
        scaleEmitter.animateTo(0f, AnimationSpecs2.tweenOf(duration, IndicatorComponents.idleColor, 2))
        leftPositionEmitter.snapTo(0f)
        orientationState.value = false
        (zPositionState.value as ActionFunction?)?.run()
    }
}
