package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Tracks the active mutation. A new mutation replaces the active one unless the active one has a
 * higher priority; the replaced mutation is interrupted.
 */
public final class mr1 {
    public final AtomicReference a;
    public final pr1 b;

    public mr1() {
        this.a = new AtomicReference(null);
        this.b = new pr1();
    }

    public final void a(ChannelRequest request) {
        while (true) {
            final AtomicReference ref = this.a;
            final Object currentMutator = ref.get();
            final ChannelRequest currentMutatorLocal = (ChannelRequest) currentMutator;
            // Equal priority replaces the active mutation; only a strictly higher active priority
            // rejects the new request.
            if (currentMutatorLocal != null
                    && request.priority.compareTo(currentMutatorLocal.priority) < 0) {
                // A mutator is already active with higher priority - cancel the new request
                throw new CancellationException("Current mutation had a higher priority");
            }
            // On a lost race, the active mutation is reread and the priority checked again against
            // it.
            if (!ref.compareAndSet(currentMutator, request)) continue;

            // Interrupt existing mutation if there is one.
            if (currentMutator != null) {
                // The replaced mutation is interrupted only after the swap has succeeded.
                currentMutatorLocal.job.c(
                        new lo0("Mutation interrupted", 0));
            }
            break;
        }
    }
}
