package unnamed;

public final class ValueHolder implements ValueHolderInterface {
    /**
     * Public and unset until assigned; the holder adds no behavior of its own.
     */
    public ValueHolderData delegate;
}
