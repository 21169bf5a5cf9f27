/*
 * Resumption state for runSuspended: invokeSuspend saves the result, sets the sign bit of label,
 * and calls helper.runSuspended again with this object.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ShizukuSettingsHelper helper;

    public ResumeContinuation(ShizukuSettingsHelper helper, ContinuationImpl completion) {
        super(completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.helper.runSuspended(this);
    }
}
