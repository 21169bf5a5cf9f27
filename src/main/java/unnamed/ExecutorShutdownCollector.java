/*
 * Wraps an emoji metadata loader callback so that the executor is shut down once loading ends,
 * whether the delegate reports success or failure.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownCollector extends EmojiCompat.MetadataRepoLoaderCallback {
    public EmojiCompat.MetadataRepoLoaderCallback delegate;
    public ThreadPoolExecutor executor;

    @Override
    public final void onFailed(Throwable error) {
        ThreadPoolExecutor executor = this.executor;
        // The finally block makes shutdown happen even when the delegate's callback throws; the
        // same holds in onLoaded.
        try {
            delegate.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public final void onLoaded(MetadataRepo repo) {
        ThreadPoolExecutor executor = this.executor;
        try {
            delegate.onLoaded(repo);
        } finally {
            executor.shutdown();
        }
    }
}
