/*
 * Drives owner.state with one of two animation scripts chosen by branch. Branch 0 animates the
 * value to 1. Any other branch first lifts a value lying strictly between 0 and
 * AnimationUtils.threshold up to 1, then animates it to 0. The label field stores the suspension
 * point so invokeSuspend can resume after each animateTo call, and create copies owner and branch
 * into a new instance for each invocation. An InterruptedAnimationException from the upward step
 * is swallowed so the fade to 0 still runs.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class FadeLoopLambda(
    @JvmField val owner: SliderSegment,
    continuation: Continuation<Any?>?,
    @JvmField val branch: Int
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the first animateTo, 1 after the upward animation, and 2 (non-zero
     * branches only) after the fade to 0.
     */
    @JvmField
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<*>
        return (create(completion, scope) as FadeLoopLambda).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        FadeLoopLambda(owner, completion as Continuation<Any?>, branch)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (branch) {
            0 -> {
                when (label) {
                    0 -> {
                        AppUtils.throwIfFailure(result)
                        label = 1
                        if (AnimatedValue.animateTo(owner.state, 1.0f, AnimationUtils.defaultSpec, null, this, 12) == suspended) return suspended
                    }
                    1 -> AppUtils.throwIfFailure(result)
                    else -> {
                        Check.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                val state = owner.state
                when (label) {
                    0 -> {
                        AppUtils.throwIfFailure(result)
                        // A value between 0 and the threshold is first animated up to 1
                        if ((state.value as Number).toFloat() > 0.0f && (state.value as Number).toFloat() < AnimationUtils.threshold) {
                            // A value of exactly 0, or one at or above the threshold, skips this
                            // step and goes straight to the fade.
                            try {
                                label = 1
                                if (AnimatedValue.animateTo(owner.state, 1.0f, AnimationUtils.defaultSpec, RenderKey(19), this, 4) == suspended) return suspended
                            } catch (expected: InterruptedAnimationException) {
                            }
                        }
                    }
                    // Resuming after the upward step also swallows an interruption delivered in
                    // result, then falls through to the fade.
                    1 -> try {
                        AppUtils.throwIfFailure(result)
                    } catch (expected: InterruptedAnimationException) {
                    }
                    2 -> {
                        AppUtils.throwIfFailure(result)
                        return Unit
                    }
                    else -> {
                        Check.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The label is set before starting the fade, so a resume lands in the case that
                // only rethrows a failure and returns.
                label = 2
                if (AnimatedValue.animateTo(owner.state, 0.0f, AnimationUtils.defaultSpec, null, this, 12) == suspended) return suspended
                return Unit
            }
        }
    }
}
