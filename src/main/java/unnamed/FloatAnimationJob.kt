/*
 * Animates toward a fixed target, using the default spec for variant 0 and the press spring for
 * any other variant.
 */
package unnamed

class FloatAnimationJob(
    private val variant: Int,
    private val animatable: AnimatedValue,
    private val value: Float
) {
    suspend fun invokeSuspend() {
        animatable.animateTo(
            value,
            if (variant == 0) AnimationSpecs.defaultSpec else SegmentedControl.pressSpring
        )
    }
}
