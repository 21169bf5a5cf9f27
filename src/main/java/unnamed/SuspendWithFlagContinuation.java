/*
 * Resumption state for runSuspendedWithFlag: invokeSuspend saves the result, sets the sign bit of
 * label, and re-enters with false as the flag argument. The flag field is not set here.
 */
package unnamed;

public final class SuspendWithFlagContinuation extends ContinuationImpl {
    public boolean flag;
    public Object result;
    public int label;
    public final ShizukuSettingsHelper helper;

    public SuspendWithFlagContinuation(ShizukuSettingsHelper helper, ContinuationImpl completion) {
        super(completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.helper.runSuspendedWithFlag(false, this);
    }
}
