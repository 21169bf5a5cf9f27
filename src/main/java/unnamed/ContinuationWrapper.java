/*
 * Continuation frame for a suspend call on owner. Each resume stores the result, sets the sign bit
 * of resumeFlags, and calls owner.execute again with null and this frame.
 */
package unnamed;

public final class ContinuationWrapper extends CoroutineFrame {
    public final SuspendFunctionOwner owner;
    public SpillState context;
    /**
     * Holds the value most recently passed to invokeSuspend, for owner.execute to read.
     */
    public Object result;
    public int resumeFlags;

    public ContinuationWrapper(SuspendFunctionOwner owner, Resumable completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this frame as being resumed.
        this.resumeFlags |= Integer.MIN_VALUE;
        SuspendFunctionOwner e = this.owner;
        return e.execute(null, this);
    }
}
