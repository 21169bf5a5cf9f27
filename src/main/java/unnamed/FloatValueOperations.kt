/*
 * Bridges float values for animation: source packs a frame delta into an ElapsedTime, runs the
 * function stored under ValueKeys.valueKey and unpacks a float, while target animates toward a
 * value with the target's spec.
 */
package unnamed

class FloatValueOperations {

    suspend fun source(origin: FloatSource, deltaTime: Float): Float {
        val currentFloatValue = origin.modifier
        val valueKey = currentFloatValue.lock.holder[ValueKeys.valueKey]
                as (suspend (ElapsedTime) -> ElapsedTime)?
                ?: throw Errors.nullValue("Required value was null.")

        val animatedFloat = currentFloatValue.lock.find(Keys.animatedFloat) as AnimatedFloat
        // Packed value: 0f in the high 32 bits, deltaTime in the low 32 bits
        val k = ElapsedTime((deltaTime.toRawBits().toLong() and 0xffffffffL) or (0.0f.toRawBits().toLong() shl 32))
        val newFloatValue = valueKey.invoke(k) as ElapsedTime

        // Masking keeps only the low 32 bits, so the high half of the returned value is ignored.
        return Float.fromBits((newFloatValue.value and 0xffffffffL).toInt())
    }

    suspend fun target(animated: FloatTarget, input: Float) {
        animated.animatedValue.animate(
            target = input,
            spec = animated.spec,
        )
    }
}
