/*
 * Continuation for a suspending call to FlowUtils.runSuspending that keeps its locals and resume
 * label between suspensions; invokeSuspend stores the result and re-enters the call.
 */
package unnamed;

public final class SuspendCallContinuation extends SuspendStep {
    public ValueCollector collector;
    public SuspendScope scope;
    public ResultChannel channel;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as resumed before re-entering the suspending function
        label |= 0x80000000;
        return FlowUtils.runSuspending(null, null, null, this);
    }

    public SuspendCallContinuation(SuspendCallback completion) {
        super(completion);
    }
}
