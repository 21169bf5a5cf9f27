/*
 * Shared prefetch handle whose cancel and markAsUrgent do nothing, usable wherever a handle is
 * required but no action should follow.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState.PrefetchHandle;

public final class NoOpCancellable implements PrefetchHandle {

    public static final NoOpCancellable INSTANCE = new NoOpCancellable();

    @Override
    public final void cancel() {
    }

    @Override
    public final void markAsUrgent() {
    }
}
