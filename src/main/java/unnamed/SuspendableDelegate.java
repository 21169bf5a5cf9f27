/*
 * Forwards to a CompletableResult. invoke passes COROUTINE_SUSPENDED through unchanged and maps
 * any other result from delegate.a to w93.a, and cancel forwards to delegate.q.
 */
package unnamed;

public final class SuspendableDelegate {
    public CompletableResult delegate;

    public final Object invoke(ValueHolderInterface value, s60 continuation) {
        Object obj = delegate.a(value, continuation);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        } else {
            return w93.a;
        }
    }

    public final void cancel(ValueHolderInterface obj) {
        this.delegate.q(obj);
    }
}
