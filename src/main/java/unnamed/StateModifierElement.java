/*
 * A modifier element that creates or updates a ColorFilterNode. Each time, it sets the node's
 * painter to source and its color to one fixed constant.
 */
package unnamed;

import java.lang.invoke.VarHandle;

final class StateModifierElement extends NodeElement {
    public ContinuationCallback source;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StateModifierElement o)) return false;
        // Equality and hashCode both depend only on source, compared by identity, so equal
        // elements always share a hash; a null source makes hashCode throw.
        return this.source == o.source;
    }

    @Override
    public final ElementNode create() {
        ColorFilterNode node = new ColorFilterNode();
        node.painter = this.source;
        node.color = -9223372034707292160L;
        VarHandle.storeStoreFence();
        return node;
    }

    @Override
    public final void update(ElementNode node) {
        ColorFilterNode n = (ColorFilterNode) node;
        n.painter = this.source;
        n.color = -9223372034707292160L;
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }

    public StateModifierElement() {}
}
