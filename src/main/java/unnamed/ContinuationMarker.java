/*
 * Continuation whose behaviour is fixed by mode, with two shared instances. Mode 0
 * (ALREADY_COMPLETE) throws IllegalStateException from getContext and resumeWith, and toString
 * returns that same message. Any other mode, including CONTEXT_CONTINUATION, gives the empty
 * coroutine context, silently accepts resumeWith, and uses the default toString.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ContinuationMarker implements Continuation {
    public static final ContinuationMarker ALREADY_COMPLETE = new ContinuationMarker(0);
    public static final ContinuationMarker CONTEXT_CONTINUATION = new ContinuationMarker(1);
    public final int mode;

    public ContinuationMarker(int i) {
        this.mode = i;
    }

    /**
     * No-op that discards its argument.
     */
    private final void ignore(Object obj) {}

    @Override
    public final CoroutineContext getContext() {
        switch (this.mode) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return EmptyCoroutineContext.INSTANCE;
        }
    }

    @Override
    public final void resumeWith(Object obj) {
        switch (this.mode) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}
