/*
 * Resumes ShizukuSettingsHelper.execShellOutput after a suspension by re-entering it with this
 * continuation.
 */
package unnamed;

public final class FlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ShizukuSettingsHelper helper;
    public Object result;
    public int label;

    public FlowCollectContinuation(ShizukuSettingsHelper helper, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags the label as a resumption, the standard Kotlin coroutine
        // state-machine convention.
        this.label |= Integer.MIN_VALUE;
        return helper.execShellOutput(null, true, this);
    }
}
