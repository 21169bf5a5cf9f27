package unnamed;

/**
 * The continuation object for the suspending `getUltraDarkMode` call of `owner`. It records the
 * resumed result and re-enters that function.
 */
public final class SuspendingCall extends ContinuationImpl {
    public Object result;
    public int label;
    public final ShizukuSettingsHelper owner;

    public SuspendingCall(ShizukuSettingsHelper shizukuSettingsHelper, ContinuationImpl continuation) {
        super(continuation);
        this.owner = shizukuSettingsHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of `label` before re-entering, marking this call as a resumption rather
        // than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getUltraDarkMode(this);
    }
}
