/*
 * Kotlin continuation that resumes ShizukuSettingsHelper.setScreenOffTimeout: invokeSuspend
 * records the result, sets the label's sign bit and calls setScreenOffTimeout again with 0L and
 * false, passing itself as the continuation.
 */
package unnamed;

public final class DelayContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean isCancelled;
    public long startTime;
    public Object result;
    public int label;
    public final ShizukuSettingsHelper owner;

    public DelayContinuation(ShizukuSettingsHelper shizukuSettingsHelper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = shizukuSettingsHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.setScreenOffTimeout(0L, false, this);
    }
}
