package unnamed;

public final class DelegateWrapper implements ValueHolderInterface {
    public final ValueSource delegate;

    /**
     * Wraps a ValueSource; the delegate is fixed at construction.
     */
    public DelegateWrapper(final ValueSource valueSource) {
        this.delegate = valueSource;
    }
}
