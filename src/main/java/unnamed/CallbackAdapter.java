/*
 * Adapts a ContinuationCallback into a modifier node that handles touch input, passing each
 * pointer event on to the callback unchanged.
 */
package unnamed;

public final class CallbackAdapter extends ModifierNode implements TouchHandler {
    public final ContinuationCallback callback;

    public CallbackAdapter(ContinuationCallback continuationCallback) {
        this.callback = continuationCallback;
    }

    @Override // unnamed.TouchHandler
    public final void onTouch(PointerEvent pointerEvent) {
        this.callback.invoke(pointerEvent);
    }
}
