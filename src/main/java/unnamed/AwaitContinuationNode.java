/*
 * Supplies the cancellation cause for a continuation waiting on the job in its job field. It
 * prefers that job's non-null root cause, then field a of a c10 state, and only then the owner's
 * own cancellation cause.
 */
package unnamed;

public final class AwaitContinuationNode extends ContinuationNode {

    public Job2 job;

    public AwaitContinuationNode(int origin, Attachable intermediate) {
        super(origin, intermediate);
    }

    @Override
    public final Throwable extractCause(Job2 owner) {
        Object state = this.job.getState();
        // A cancelled state whose root cause is null falls through to the later checks instead of
        // returning null.
        if (state instanceof CancelledState) {
            Throwable cause = ((CancelledState) state).getRootCause();
            if (cause != null) {
                return cause;
            }
        }
        if (state instanceof c10) {
            return ((c10) state).a;
        }
        return owner.getCancellationCause();
    }

    @Override
    public final String describe() {
        return "AwaitContinuation";
    }
}
