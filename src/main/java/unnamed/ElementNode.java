/*
 * Describes a node by a key and a spec. Both create and update resolve the spec against the key
 * into a ValueSource and attach it to a ValueNode. equals and hashCode compare by key and spec.
 */
package unnamed;

final class ElementNode extends NodeElementBase {

    public SuspendableDelegate key;
    public LayoutResolver spec;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ElementNode)) {
            return false;
        }
        SuspendableDelegate k = key;
        ElementNode node = (ElementNode) obj;
        if (!Equality.areEqual(k, node.key)) {
            return false;
        }
        if (!Equality.areEqual(spec, node.spec)) {
            return false;
        }
        return true;
    }

    @Override
    public final AttachedNode create() {
        ValueSource source = spec.resolve(key);
        ValueNode valueNode = new ValueNode();
        valueNode.source = source;
        valueNode.attach(source);
        return valueNode;
    }

    @Override
    public final void update(AttachedNode node) {
        ValueNode valueNode = (ValueNode) node;
        ValueSource source = spec.resolve(key);
        // The old source is detached before the new one is attached, so the node does not stay
        // bound to the previously resolved source.
        valueNode.detach(valueNode.source);
        valueNode.source = source;
        valueNode.attach(source);
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here, because hashCode is called directly on each.
        return spec.hashCode() + key.hashCode() * 31;
    }
}
