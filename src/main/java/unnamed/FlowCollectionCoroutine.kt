package unnamed

/**
 * A null source is still forwarded, wrapped in mode 0 or passed unchanged.
 */
internal class FlowCollectionCoroutine<T : Any>(private val mode: Int,
    private val flow: FlowSource, private val source: NoOpIntercepter1<T>?) {

  internal suspend fun run() {
    when (mode) {
      // Mode 0 wraps the source first; every other mode passes it on unchanged.
      0 -> flow.invoke(V2EditDocument(source))
      else -> flow.invoke(source)
    }
  }
}
