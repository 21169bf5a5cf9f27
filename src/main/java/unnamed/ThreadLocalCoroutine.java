/*
 * Continuation element that manages a thread-local context around resumption. setContext records a
 * context and a value in contextHolder and sets threadLocalIsSet. resumeWith restores any recorded
 * context and clears the holder. It then runs the wrapped continuation inside the node's updated
 * thread context and restores that context afterward. consumeContextFlag clears the holder and
 * tells the caller whether it should still restore the context itself.
 */
package unnamed;

public final class ThreadLocalCoroutine extends ContextElement {
    public ThreadLocal contextHolder;
    private volatile boolean threadLocalIsSet;

    public ThreadLocalCoroutine(Attachable attachable, Modifier2 modifier2) {
        super(attachable, modifier2);
    }

    public final boolean consumeContextFlag() {
        // Returns false only when a context was set on some thread but this thread's holder is
        // empty, and true otherwise. The holder is cleared in either case.
        boolean z = this.threadLocalIsSet && this.contextHolder.get() == null;
        this.contextHolder.remove();
        return !z;
    }

    public final void setContext(Modifier2 modifier2, Object obj) {
        this.threadLocalIsSet = true;
        this.contextHolder.set(new OverlayAnimationInfo(modifier2, obj));
    }

    @Override
    public final void resumeWith(Object obj) {
        // The volatile flag lets resumeWith skip the thread-local lookup when setContext has never
        // been called.
        if (this.threadLocalIsSet) {
            OverlayAnimationInfo overlayAnimationInfo = (OverlayAnimationInfo) this.contextHolder.get();
            if (overlayAnimationInfo != null) {
                CloseableKt.restoreThreadContext((Modifier2) overlayAnimationInfo.context, overlayAnimationInfo.value);
            }
            this.contextHolder.remove();
        }
        Object recoverResult = ComposeBorder.recoverResult(obj);
        Attachable attachable = this.continuation;
        Modifier2 node = attachable.getNode();
        Object updateThreadContext = CloseableKt.updateThreadContext(node, null);
        // A thread-local element is looked up only when updateThreadContext returned a value other
        // than UNDEFINED.
        ThreadLocalCoroutine updateThreadLocal = updateThreadContext != CloseableKt.UNDEFINED ? Delay.updateThreadLocal(attachable, node, updateThreadContext) : null;
        try {
            this.continuation.accept(recoverResult);
        } finally {
            // The context is restored when there is no thread-local element, or when
            // consumeContextFlag reports that this thread still has to restore it.
            if (updateThreadLocal == null || updateThreadLocal.consumeContextFlag()) {
                CloseableKt.restoreThreadContext(node, updateThreadContext);
            }
        }
    }
}
