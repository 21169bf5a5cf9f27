/*
 * Executor that forwards each runnable to the host's out-of-frame executor, wrapped as a function
 * reference to its run method. host must be set before execute is called.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class FrameExecutor implements Executor {
    public KeyHandler host;

    @Override // java.util.concurrent.Executor
    public final void execute(final Runnable runnable) {
        final KeyHandler outOfFrameExecutor = this.host.getOutOfFrameExecutor();
        // When the host returns no out-of-frame executor, the runnable is not run at all.
        if (outOfFrameExecutor != null) {
            outOfFrameExecutor.post(new FunctionReferenceAdapter(0, runnable, Runnable.class, "run", "run()V", 0, 1));
        }
    }
}
