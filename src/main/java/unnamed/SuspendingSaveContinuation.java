/*
 * Holds the saved locals and resume state of a suspended UpdateLogLoader.fetchUpdateLog call.
 * invokeSuspend stores the incoming value, sets the sign bit of suspendFlags without touching its
 * lower bits, and calls fetchUpdateLog again with this object.
 */
package unnamed;

public final class SuspendingSaveContinuation extends SuspendContinuation {
    public String sessionId;
    public String token;
    public Object value;
    public int suspendFlags;
    public final UpdateLogLoader repository;

    public SuspendingSaveContinuation(UpdateLogLoader updateLogLoader, SuspendContinuation continuation) {
        super(continuation);
        this.repository = updateLogLoader;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.fetchUpdateLog(this);
    }
}
