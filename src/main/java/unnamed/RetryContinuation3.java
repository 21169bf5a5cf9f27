/*
 * Continuation frame for a suspending ah0.b call: s stores the resumed result, sets the sign bit
 * of labelBits, and re-enters ah0.b with this frame as the continuation.
 */
package unnamed;

public final class RetryContinuation3 extends t60 {

    public wy2 scope;

    public ld2 collector;

    public Object result;

    public int labelBits;

    public RetryContinuation3(s60 completion) {
        super(completion);
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return ah0.b(null, 0L, this);
    }

}
