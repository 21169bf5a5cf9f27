/*
 * Registers a lazily held value under key in a store when attached to a lifecycle. On ON_DESTROY
 * it clears the attached flag and removes itself as an observer.
 */
package unnamed;

public final class LifecycleAttacher implements LifecycleObserver, AutoCloseable {

    public String key;
    public ExpressionDelegate attachment;
    public boolean isAttached;

    @Override
    public final void handleSecureMessage(LifecycleOwner source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            isAttached = false;
            source.getLifecycle().removeObserver(this);
        }
    }

    public final void attachTo(ViewModelEntry store, ViewModelLifecycle lifecycleOwner) {
        LazyValue value;
        store.getClass();
        lifecycleOwner.getClass();
        // A second attach while isAttached is true goes to Check.fail instead of registering
        // again. key and attachment must be set before attaching.
        if (isAttached) {
            Check.fail("Already attached to lifecycleOwner");
        } else {
            isAttached = true;
            lifecycleOwner.onAttach(this);
            value = (LazyValue) this.attachment.holder.owner;
            store.register(key, value);
        }
    }

    @Override
    public final void close() {
    }
}
