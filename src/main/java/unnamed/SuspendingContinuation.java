/*
 * s stores the resumed value, sets the sign bit of resultFlags to mark a resumption, and calls
 * fp1.e again with null arguments, zero and this object as the continuation.
 */
package unnamed;

public final class SuspendingContinuation extends t60 {

    public fp1 host;
    public Object result;
    public OverlayResultHolder target;
    public RefreshListener source;
    public OverlayResultHolder fallback;
    public uk2 config;
    public int resultFlags;
    public SuspendingContinuation(s60 continuation) {
        super(continuation);
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return fp1.e(null, null, null, null, null, 0L, this);
    }
}
