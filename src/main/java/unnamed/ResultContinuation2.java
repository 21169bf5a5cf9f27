/*
 * s stores the resumed value, sets the sign bit of resultFlags to mark a resumption, and calls
 * ar.v again with nulls and this object as the continuation.
 */
package unnamed;

public final class ResultContinuation2 extends t60 {

    public Object result;
    public MultiStageCollector cache;
    public ry2 owner;
    public OverlayResultHolder session;
    public int resultFlags;
    public ResultContinuation2(s60 continuation) {
        super(continuation);
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return ar.v(null, null, this);
    }
}
