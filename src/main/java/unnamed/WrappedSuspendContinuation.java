/*
 * Continuation for ShizukuSettingsHelper.setPhoneNameVerify that keeps the resume label, the
 * awaited result and a boolean across suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WrappedSuspendContinuation extends ContinuationImpl {
    public boolean flag;
    public Object result;
    public int label;
    public final ShizukuSettingsHelper owner;

    public WrappedSuspendContinuation(ShizukuSettingsHelper owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspending call
        this.label |= 0x80000000;
        // Re-entry passes false and this continuation, so the call continues from the stored label
        // instead of starting over.
        return this.owner.setPhoneNameVerify(false, this);
    }
}
