/*
 * Plain holder for a pending value reference, a listener and an initialization flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class PendingState {
    public AtomicReference pending;
    public StateListener listener;
    public boolean initialized;
}
