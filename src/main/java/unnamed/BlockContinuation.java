/*
 * Coroutine frame that resumes SuspendingFloatCalculator.resolveFloat: invokeSuspend stores the
 * incoming result, sets the label's sign bit and calls resolveFloat again with null and 0.0f
 * arguments, passing itself as the continuation.
 */
package unnamed;

public final class BlockContinuation extends CoroutineFrame {
    public ContinuationCallback block;
    public Object value;
    public int label;
    public final SuspendingFloatCalculator owner;

    public BlockContinuation(SuspendingFloatCalculator suspendingFloatCalculator, CoroutineFrame continuation) {
        super(continuation);
        this.owner = suspendingFloatCalculator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveFloat(null, 0.0f, null, this);
    }
}
