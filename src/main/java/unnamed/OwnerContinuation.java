/*
 * Coroutine frame that resumes ShizukuSettingsHelper.readDisplayConfig: invokeSuspend stores the
 * incoming result in argument, sets the label's sign bit and calls readDisplayConfig again with
 * itself as the continuation.
 */
package unnamed;

public final class OwnerContinuation extends CoroutineFrame {
    public Object firstSaved;
    public Object secondSaved;
    public Object thirdSaved;
    public ShizukuSettingsHelper delegate;
    public Object argument;
    public int label;
    public final ShizukuSettingsHelper owner;

    public OwnerContinuation(ShizukuSettingsHelper shizukuSettingsHelper, CoroutineFrame continuation) {
        super(continuation);
        this.owner = shizukuSettingsHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.argument = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readDisplayConfig(this);
    }
}
