/*
 * Adapts a delegate to flow collection and, through create, to a buffered flow built with the
 * given context, capacity and overflow policy.
 */
package unnamed;

public final class DelegatingCollector implements FlowCollector2, Factory, LayoutFactory {
    public CompletableResult delegate;

    @Override
    public final Object emit(FlowCollector flowCollector, Continuation continuation) {
        // The delegate's own return value is dropped, and emit always reports suspension.
        this.delegate.emit(flowCollector, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Factory create(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        return WallpaperUi.buffered(this, coroutineContext, i, bufferOverflow);
    }
}
