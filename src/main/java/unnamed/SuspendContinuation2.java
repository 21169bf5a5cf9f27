/*
 * Resumes ComposeBorder.collectFlow after a suspension, storing the resume value and setting the
 * sign bit of label to mark the resumption.
 */
package unnamed;

public final class SuspendContinuation2 extends t60 {
    public Object result;
    public int label;
    public wy2 collector;
    public v72 flow;

    public SuspendContinuation2(Attachable o) {
        super(o);
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ComposeBorder.collectFlow(null, null, this);
    }
}
