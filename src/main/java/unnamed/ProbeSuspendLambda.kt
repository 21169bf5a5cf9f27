/*
 * Emits one press-related interaction to owner.interactionSource, chosen by branch from the press
 * given at construction, and does nothing when the source is null. The label field is 1 once the
 * emit has started, so a resume after suspension only checks the result and returns Unit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ProbeSuspendLambda(
    @JvmField val owner: InteractionOwner,
    @JvmField val press: PressStart,
    continuation: Continuation<Any?>?,
    @JvmField val branch: Int
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<*>
        return (create(completion, scope) as ProbeSuspendLambda).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        ProbeSuspendLambda(owner, press, completion as Continuation<Any?>, branch)

    override fun invokeSuspend(result: Any?): Any? {
        // Stays Unit unless the emit suspends, in which case COROUTINE_SUSPENDED is handed back to
        // the caller.
        var outcome: Any? = Unit
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                AppUtils.throwIfFailure(result)
                val source = owner.interactionSource
                if (source != null) {
                    // Branches 0 and 1 release the press, 2 emits it, the rest cancel it
                    val interaction: Any = when (branch) {
                        0 -> PressRelease(press)
                        1 -> PressRelease(press)
                        2 -> press
                        else -> PressCancel(press)
                    }
                    // The label is set before emitting, so a later resume lands in the case that
                    // only rethrows a failure.
                    label = 1
                    if (source.emit(interaction, this) == suspended) {
                        outcome = suspended
                    }
                }
            }
            1 -> AppUtils.throwIfFailure(result)
            else -> {
                Check.fail("call to 'resume' before 'invoke' with coroutine")
                outcome = null
            }
        }
        return outcome
    }
}
