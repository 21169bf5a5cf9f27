/*
 * Holds the suspension state of a call to setSystemUpdateNetwork on owner: result takes the resume
 * value, label the resume point, and flag is kept on the object across the suspension.
 */
package unnamed;

public final class FlagResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean flag;
    public Object result;
    public int label;

    // Captured `this` of ShizukuSettingsHelper
    public final ShizukuSettingsHelper owner;

    /* context is the completion of the caller */
    public FlagResumeContinuation(ShizukuSettingsHelper shizuku, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = shizuku;
    }

    //  Suspend delegate.
    @Override
    public Object invokeSuspend(Object resumeResult) {
        this.result = resumeResult;
        // Setting the sign bit marks the object as resuming before it is passed back into
        // setSystemUpdateNetwork; the lower bits of label are kept.
        label |= Integer.MIN_VALUE;
        return owner.setSystemUpdateNetwork(false, this);
    }
}
