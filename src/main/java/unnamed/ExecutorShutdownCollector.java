package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Forwards both callbacks to the delegate and shuts the executor down afterwards, even if the
 * delegate throws.
 */
public final class ExecutorShutdownCollector extends ar {
    public ar delegate;
    public ThreadPoolExecutor executor;

    @Override
    public final void E(Throwable error) {
        // Read before the try, so shutdown targets the executor present when the call began.
        ThreadPoolExecutor executor = this.executor;
        try {
            delegate.E(error);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public final void F(Reducer repo) {
        ThreadPoolExecutor executor = this.executor;
        try {
            delegate.F(repo);
        } finally {
            executor.shutdown();
        }
    }
}
