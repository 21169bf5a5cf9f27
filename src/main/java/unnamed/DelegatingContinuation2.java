/*
 * Continuation that forwards every result to delegate but reports node as its coroutine context.
 * copy returns the delegate itself when it is Duplicable, otherwise null, so both fields must be
 * set before use.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class DelegatingContinuation2 implements Continuation, Duplicable {
    public Continuation delegate;
    public CoroutineContext node;

    @Override
    public final Duplicable copy() {
        if (this.delegate instanceof Duplicable) {
            return (Duplicable) this.delegate;
        }
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.node;
    }

    @Override
    public final void resumeWith(Object value) {
        this.delegate.resumeWith(value);
    }
}
