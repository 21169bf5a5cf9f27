package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.TraversableNode;

/**
 * Modifier node that carries a LazyLayoutPrefetchState and identifies itself to traversal by a
 * fixed key string.
 */
public final class TraversablePrefetchNode extends Modifier.Node implements TraversableNode {

    public LazyLayoutPrefetchState prefetchState;

    @Override
    public final Object getTraverseKey() {
        // ConditionalHandler's last branch casts the nodes it visits to this type and reads their
        // prefetchState.
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
