/*
 * Action whose run calls a callback and then always exits by throwing, passing the thrown value on
 * without a checked declaration.
 */
package unnamed;

public final class SneakyAction extends Action {
    public final Callback delegate;

    public SneakyAction(Callback callback) {
        this.delegate = callback;
    }

    @Override // unnamed.Action
    public final void run() {
        try {
            this.delegate.call();
            // If call returns normally, a SneakyException is thrown here, caught below and
            // rethrown.
            throw new SneakyException();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type only lets the caller write it
        // as a throw.
        throw (T) thrown;
    }
}
