/*
 * Modifier element that holds an ElementValue. create builds an ElementValueNode from it, update
 * pushes a changed value into an existing node, and equality and hashing follow the value.
 */
package unnamed;

final class NodeElement2 extends ModifierNodeElement {

    public ElementValue value;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NodeElement2)) {
            return false;
        }
        return ObjectUtils.isEqual(((NodeElement2) obj).value, value);
    }

    @Override
    public final ModifierNode create() {
        return new ElementValueNode(value);
    }

    @Override
    public final void update(ModifierNode node) {
        ElementValueNode valueNode = (ElementValueNode) node;
        ElementValue current = value;
        // The node is updated and notified only when the values differ, so an equal value triggers
        // no onValueChanged call.
        if (!ObjectUtils.isEqual(current, valueNode.value)) {
            valueNode.value = current;
            valueNode.onValueChanged();
        }
    }

    @Override
    public final int hashCode() {
        // hashCode calls value.hashCode directly, so value must be set before the element is
        // hashed.
        return value.hashCode();
    }

    public NodeElement2() {}
}
