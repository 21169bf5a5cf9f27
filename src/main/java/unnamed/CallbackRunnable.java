/*
 * Runs a stored one-argument callback, passing Boolean.FALSE for every kind. callback must be
 * assigned before run(), because it is not null-checked.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public kotlin.jvm.functions.Function1 callback;

    public CallbackRunnable(int kind) { this.kind = kind; }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                callback.invoke(Boolean.FALSE);
                return;
            }
            default: {
                callback.invoke(Boolean.FALSE);
                return;
            }
        }
    }
}
