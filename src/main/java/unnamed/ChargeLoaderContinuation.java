/*
 * Coroutine frame that resumes ShizukuHelper.awaitStatus: invokeSuspend stores the incoming value,
 * flags the label and calls awaitStatus again with null and false, passing itself as the
 * continuation.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ChargeLoaderContinuation extends CoroutineFrame {
    public Object result;
    public int label;
    public final ShizukuHelper owner;

    public ChargeLoaderContinuation(ShizukuHelper shizukuHelper, CoroutineFrame continuation) {
        super(continuation);
        this.owner = shizukuHelper;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // The sign bit marks this frame as resumed.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.awaitStatus(null, false, this);
        // The suspension marker is passed straight up; any other outcome is wrapped in a new
        // ResultExceptionHelper before returning.
        if (outcome == CoroutineState.COROUTINE_SUSPENDED) {
            return outcome;
        }
        ResultExceptionHelper resultExceptionHelper = new ResultExceptionHelper();
        resultExceptionHelper.value = outcome;
        VarHandle.storeStoreFence();
        return resultExceptionHelper;
    }
}
