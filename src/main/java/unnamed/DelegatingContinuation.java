/*
 * Holds the suspension state of a call to getSupportIndicatorEntryMenu on owner: result keeps the
 * value passed on resume, label the resume point, and invokeSuspend re-enters that method with
 * this object.
 */
package unnamed;

public final class DelegatingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    // Captured `this` of ShizukuSettingsHelper
    public final ShizukuSettingsHelper owner;

    /* context is the completion of the caller */
    public DelegatingContinuation(ShizukuSettingsHelper shizuku, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = shizuku;
    }

    //  Suspend delegate.
    @Override
    public Object invokeSuspend(Object resumeResult) {
        this.result = resumeResult;
        // Setting the sign bit marks the object as resuming; the lower bits of label are kept.
        label |= Integer.MIN_VALUE;
        Object obj = owner.getSupportIndicatorEntryMenu(this);
        return obj;
    }
}
