package unnamed;

/**
 * Plain holder with no behaviour. Both callbacks stay null until assigned.
 */
public final class CallbackPair {
    public rt0 firstCallback;
    public rt0 secondCallback;
}
