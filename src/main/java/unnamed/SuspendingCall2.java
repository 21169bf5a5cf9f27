/*
 * Continuation for a suspend call on owner. Each resume stores the result, sets the sign bit of
 * label, and calls owner.run again with this continuation so that it can continue from the stored
 * state.
 */
package unnamed;

public final class SuspendingCall2 extends Continuation {
    public Object result;
    public int label;
    public final SuspendFunctionOwner owner;

    public SuspendingCall2(SuspendFunctionOwner suspendFunctionOwner, Attachable attachable) {
        super(attachable);
        this.owner = suspendFunctionOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run((Detached) null, this);
    }
}
