package unnamed;

public final class TraversablePrefetchNode extends ModifierNode implements ValueProvider3 {

    public LazyPrefetcher prefetchState;

    /**
     * Returns the same fixed string for every instance, so all such nodes share one traversal key.
     */
    @Override
    public final Object provide() {
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
