/*
 * Modifier element holding one shape callback: create builds a ShapeNode with it, and update
 * copies it onto an existing node.
 */
package unnamed;

final class ShapeElement extends NodeElementBase {
    public ContinuationCallback shape;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShapeElement)) {
            return false;
        }
        // Shapes are compared by identity, so two distinct callback objects always make the
        // elements unequal.
        return this.shape == ((ShapeElement) obj).shape;
    }

    @Override
    public final ModifierNode create() {
        ContinuationCallback shape = this.shape;
        ShapeNode node = new ShapeNode();
        node.shape = shape;
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ((ShapeNode) modifierNode).shape = this.shape;
    }

    @Override
    public final int hashCode() {
        // shape must be non-null, or hashCode throws.
        return this.shape.hashCode();
    }

    public ShapeElement() {
    }
}
