package unnamed;

/**
 * Link holding the next callback and a parent key; it has no behaviour of its own.
 */
public final class FunctionChain implements Keyed {
    public ContinuationCallback next;
    public Keyed parent;
}
