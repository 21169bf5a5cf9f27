/*
 * Continuation frame that lets an AsyncOperation resume execute() with this same frame after a
 * suspension point.
 */
package unnamed;

public final class SuspendContinuation3 extends ResumableFrame {
    public final AsyncOperation owner;
    public Object result;
    public int label;

    public SuspendContinuation3(AsyncOperation owner, ResumableFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object proceed(Object result) {
        // Saves the resumed value, then sets the top bit of label while keeping the lower bits
        // (label 1 becomes 0x80000001). It then re-enters owner.execute with null arguments and
        // this frame.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }

}
