/*
 * Starts a PortRelayJob with the elapsed value only when the state holder is active and has a
 * suspendable animation, and otherwise does nothing.
 */
package unnamed

class RelayJobLauncher(private val stateHolder: MutableStateHolder) {

    suspend operator fun invoke(resolver: Resolver, elapsed: ElapsedTime) {
        val deltaTime = elapsed.value
        if (stateHolder.active) {
            val animation = stateHolder.suspendable
            if (animation != null) {
                runInScope(PortRelayJob(resolver, deltaTime, animation, stateHolder, null))
            }
        }
    }
}
