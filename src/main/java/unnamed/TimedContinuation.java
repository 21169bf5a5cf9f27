package unnamed;

public final class TimedContinuation extends Continuation {
    public long elapsed;
    public Object result;
    public int label;

    // Captured `this` of NestedScrollNode
    public final NestedScrollNode owner;

    /* context is the completion of the caller */
    public TimedContinuation(NestedScrollNode nestedScrollNode, Continuation continuation) {
        super(continuation);
        this.owner = nestedScrollNode;
    }

    //  Suspend delegate.
    @Override
    public Object invokeSuspend(Object resumeResult) {
        this.result = resumeResult;
        // The sign bit on label marks this continuation as resumed. fling is re-entered with 0L
        // and this continuation.
        label |= Integer.MIN_VALUE;
        Object obj = owner.fling(0L, this);
        return obj;
    }
}
