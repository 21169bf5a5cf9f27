/*
 * Holds the suspension state of a call to animateBetween on owner: result keeps the value passed
 * on resume, label the resume point, and invokeSuspend re-enters that method with this object.
 */
package unnamed;

public final class ContinuationWrapper2 extends Continuation {
    public Object result;
    public int label;

    // Captured `this` of SuspendingFloatCalculator
    public final SuspendingFloatCalculator owner;

    /* context is the completion of the caller */
    public ContinuationWrapper2(SuspendingFloatCalculator suspendingFloatCalculator, Continuation continuation) {
        super(continuation);
        this.owner = suspendingFloatCalculator;
    }

    //  Suspend delegate.
    @Override
    public Object invokeSuspend(Object resumeResult) {
        this.result = resumeResult;
        // Setting the sign bit marks the object as resuming; the lower bits of label are kept.
        label |= Integer.MIN_VALUE;
        Object obj = owner.animateBetween(null, 0.0f, 0.0f, null, this);
        return obj;
    }
}
