package unnamed

/**
 * Dispatches fling events to the attached nested scroll nodes and provides the nested
 * coroutine scope.
 */
class NestedScrollHandler2 {
  internal var parentConnection: NestedScrollNode? = null
  internal var childConnection: NestedScrollNode? = null
  internal var scopeProvider: () -> CoroutineScope? = KneadEpilogueOperation2(26).also { it.owner = this }


  internal var scope: CoroutineScope? = null

  suspend fun dispatchPostFling(
    consumedVelocity: Velocity,
    available: Velocity
  ): Velocity {
    // When parentConnection?.s1() is null, only childConnection receives the post-fling; the two
    // never both receive it.
    val consumed =
      if (parentConnection?.s1() == null) {
        childConnection?.J0(
          consumedVelocity,
          available
        )?.packedValue ?: 0L
      } else {
        parentConnection?.s1()?.J0(
          consumedVelocity,
          available
        )?.packedValue ?: 0L
      }
    // If nothing receives the fling, the packed value 0L is returned.
    return Velocity(consumed)
  }

  suspend fun dispatchPreFling(
    available: Velocity
  ): Velocity {
    // Pre-fling never falls back to childConnection, so without a parent result it reports 0L.
    val consumed =
      parentConnection?.s1()?.F0(available)?.packedValue ?: 0L

    return Velocity(consumed)
  }

  /** Returns the nested coroutine scope, failing when no dispatcher has been attached yet. */
  internal fun getCoroutineScope(): CoroutineScope {
    val scope = scopeProvider()

    if (scope == null) {
      throw IllegalStateException("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
    }

    return scope
  }
}
