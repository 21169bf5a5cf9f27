package unnamed

import kotlin.math.abs

/**
 * Scroll action that runs its motion on [dispatcher] and returns the value left at the end.
 */
class SuspendingFloatCalculator : ScrollAction {
    lateinit var tracker: AnimationHost
    lateinit var scope: ScopeContext
    lateinit var interpolator: AnimationSpec2
    lateinit var dispatcher: CoroutineDispatcher2

    /**
     * Delegates to invoke with the default callback, so the callback is always given zero once the
     * motion ends.
     */
    override suspend fun scroll(context: Frame, current: Float): Any {
        return invoke(context, current, ObjectUtils.DEFAULT_CALLBACK)
    }

    /**
     * Runs the motion on [dispatcher], then reports zero to [callback].
     */
    suspend fun runMotion(
        context: FrameContext,
        velocity: Float,
        callback: ContinuationCallback,
    ): MotionResult {
        val result = CoroutineSupport.runOn(
            dispatcher,
            MotionBlock(this, velocity, callback, context, null)
        ) as MotionResult
        // Reached only after runOn returns, so a motion that throws never reports zero to the
        // callback.
        callback.invoke(0f)
        return result
    }

    /**
     * Runs the motion and returns the value of its end state, or zero when nothing remains.
     */
    suspend operator fun invoke(
        lowToHigh: FrameContext,
        low: Float,
        high: ContinuationCallback,
    ): Float {
        val result = runMotion(lowToHigh, low, high)
        // When remaining converts to exactly 0f the end state is never read, and 0 is returned
        // wherever the motion stopped.
        return if (result.remaining.toFloat() != 0f) (result.state.value() as Number).toFloat() else 0f
    }

    /**
     * Compares how far a decay starting from zero with [high] reaches against [low]
     * and renders with the matching strategy.
     *
     * @return The state at the end of the motion.
     */
    suspend fun animateBetween(
        lowToHigh: FrameContext,
        low: Float,
        high: Float,
        animationSpec: OffsetCallback,
    ): Any {
        // If either value is zero, no decay is computed and the state is built straight from both
        // values.
        if (abs(low) == 0f || abs(high) == 0f) {
            return AsnUtil.stateOf(low, high, 28)
        }
        val pair = scope.state
        val renderer = DetailRenderer()
        renderer.spec = pair
        // Distance a decay reaches when it starts at 0 with initial value high.
        val low_ = (renderer.targetFor(Vector2(0f), Vector2(high)) as Vector2).value
        // A decay that stops short of |low| uses PairingState with interpolator; reaching or
        // passing it, including equality, uses ScaleAnimator with scope.
        val strategy: RenderStrategy = if (abs(low_) < abs(low)) {
            val pairing = PairingState(15)
            pairing.source = interpolator
            pairing
        } else {
            val animator = ScaleAnimator(16, false)
            animator.source = scope
            animator
        }
        val result = strategy.render(lowToHigh, low, high, animationSpec) as MotionResult
        return result.state
    }

    /**
     * tracker is compared by identity, the other two with equals; reading any of them before
     * assignment throws UninitializedPropertyAccessException.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is SuspendingFloatCalculator) {
            other.interpolator == interpolator && other.scope == scope && other.tracker === tracker
        } else {
            false
        }
    }

    /**
     * All three fields are combined, so objects equal under equals also share a hash.
     */
    override fun hashCode(): Int {
        var result = interpolator.hashCode()
        result = 31 * result + scope.hashCode()
        result = 31 * result + tracker.hashCode()
        return result
    }
}
