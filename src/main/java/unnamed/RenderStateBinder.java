/*
 * Forwards each dispatched key to the delegate callback and returns that same key unchanged.
 */
package unnamed;

public final class RenderStateBinder extends NodeSnapshot {
    public ContinuationCallback delegate;

    @Override
    public final NodeKey dispatch(NodeKey key) {
        delegate.accept(key);
        return key;
    }
}
