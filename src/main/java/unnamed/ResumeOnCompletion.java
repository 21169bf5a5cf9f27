/*
 * Job node that, when notified, resumes a cancellable continuation with the owner job and its
 * current state. A state that is not a CompletedState is first passed through
 * AppUtils2.unwrapBoxed. shouldRetry always returns false.
 */
package unnamed;

public final class ResumeOnCompletion extends JobNode {
    public final CancellableContinuation continuation;
    public final Job owner;

    public ResumeOnCompletion(final Job job, final CancellableContinuation cancellableContinuation) {
        this.owner = job;
        this.continuation = cancellableContinuation;
    }

    @Override // unnamed.JobNode
    public final void onCancelled(final Throwable th) {
        Object state = this.owner.getState();
        if (!(state instanceof CompletedState)) {
            state = AppUtils2.unwrapBoxed(state);
        }
        this.continuation.resume(this.owner, state);
    }

    @Override // unnamed.JobNode
    public final boolean shouldRetry() {
        return false;
    }
}
