/*
 * Zero-argument action that calls onConfirm on the stored callbacks when variant is 0 and onCancel
 * for any other variant, returning Unit either way.
 */
package unnamed;

public final class CallbackInvoker implements ActionFunction {
    public final int variant;
    public GestureCallbacks callbacks;

    public CallbackInvoker(int i) {
        this.variant = i;
    }

    @Override // unnamed.ActionFunction
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // callbacks is read without a null check, so it must be assigned before invoke runs.
        GestureCallbacks gestureCallbacks = this.callbacks;
        switch (this.variant) {
            case 0:
                gestureCallbacks.onConfirm();
                return unit;
            default:
                gestureCallbacks.onCancel();
                return unit;
        }
    }
}
