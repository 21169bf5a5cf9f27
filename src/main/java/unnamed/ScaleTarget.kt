package unnamed

/** Receives each frame time, with the motion duration scale of the running coroutine. */
fun interface ScaleTarget {
    fun onFrame(frameTimeNanos: Long, durationScale: Float)
}
