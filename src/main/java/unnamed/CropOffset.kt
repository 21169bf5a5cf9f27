package unnamed

/**
 * Where the crop window sits on an image that overflows the target: 0 aligns the left (top) edge,
 * 1 the right (bottom) edge; the default centres it.
 */
data class CropOffset(
    val x: Float = 0.5f,
    val y: Float = 0.5f,
)
