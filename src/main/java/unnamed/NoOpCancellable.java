package unnamed;

/**
 * A single shared instance. cancel and onComplete do nothing, so it fits where there is no work to
 * stop.
 */
public final class NoOpCancellable implements Cancellable {

    public static final NoOpCancellable INSTANCE = new NoOpCancellable();

    @Override
    public final void cancel() {
    }

    @Override
    public final void onComplete() {
    }
}
