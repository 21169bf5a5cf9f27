package unnamed;

public final class FlowCollectContinuation extends t60 {
    public final ShizukuSettingsHelper helper;
    public Object result;
    public int label;

    public FlowCollectContinuation(ShizukuSettingsHelper helper, t60 completion) {
        super(completion);
        this.helper = helper;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering execShellOutput with this continuation.
        this.label |= Integer.MIN_VALUE;
        return helper.execShellOutput(null, this);
    }
}
