/*
 * Starts an animation of one end of the emitter towards offset, handing FloatMath.animateValue
 * that end's animator and current value, plus a callback and listener that are both bound to the
 * emitter and built with the variant's number.
 */
package unnamed

// Animates the first end (variant 0) or the second end of the emitter towards offset.
suspend fun rangeAnimationCoroutine(owner: ValueEmitter, offset: Float, variant: Int) {
    when (variant) {
        0 -> {
            val callback = EmitterCallback(0)
            callback.emitter = owner
            val listener = EmitterListener(0)
            listener.emitter = owner
            FloatMath.animateValue(
                owner.firstAnimator,
                owner.firstValue,
                offset,
                callback,
                listener
            )
        }
        else -> {
            // Any variant other than 0 lands here, so 2 also animates the second end.
            val callback = EmitterCallback(1)
            callback.emitter = owner
            val listener = EmitterListener(1)
            listener.emitter = owner
            FloatMath.animateValue(
                owner.secondAnimator,
                owner.secondValue,
                offset,
                callback,
                listener
            )
        }
    }
}
