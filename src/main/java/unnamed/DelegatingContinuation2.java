package unnamed;

public final class DelegatingContinuation2 implements Resumable, Duplicable {
    public Resumable delegate;
    public ExecutionContext node;

    /**
     * Returns the delegate itself, not a copy, when it is Duplicable, and otherwise null.
     */
    @Override
    public final Duplicable copy() {
        if (this.delegate instanceof Duplicable) {
            return (Duplicable) this.delegate;
        }
        return null;
    }

    @Override
    public final ExecutionContext getNode() {
        return this.node;
    }

    @Override
    public final void accept(Object value) {
        this.delegate.accept(value);
    }
}
