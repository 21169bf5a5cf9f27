/*
 * Modifier element carrying one float weight: create builds a FloatNode holding it, and update
 * copies it onto an existing node.
 */
package unnamed;

final class FloatElement extends NodeElementBase {
    public float weight;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        FloatElement other = null;
        if (obj instanceof FloatElement) {
            other = (FloatElement) obj;
        }
        if (other == null || this.weight != other.weight) {
            return false;
        }
        return true;
    }

    @Override
    public final ModifierNode create() {
        float weight = this.weight;
        FloatNode node = new FloatNode();
        node.weight = weight;
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ((FloatNode) modifierNode).weight = this.weight;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(false) is the constant 1237, so the result is 31 * hash(weight) + 1237.
        return Boolean.hashCode(false) + (Float.hashCode(this.weight) * 31);
    }

    public FloatElement() {
    }
}
