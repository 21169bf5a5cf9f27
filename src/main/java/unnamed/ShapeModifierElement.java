package unnamed;

/**
 * A modifier element that carries a shape, a mode, two flags and an optional graphics layer.
 * `create` builds a ShapeModifierNode from these values and `update` pushes the same values onto
 * an existing node. equals and hashCode cover the same five fields, so equal elements hash alike.
 */
final class ShapeModifierElement extends ModifierNodeElement {
    public Scalable shape;
    public ShapeMode mode;
    public boolean clip;
    public boolean inspectable;
    public SuspendableDelegate graphicsLayer;

    @Override
    public final ModifierNode create() {
        // `create` and `update` pass the same arguments in the same positions, with null in the
        // first, second and fifth slots. Any change to one must be made in the other.
        return new ShapeModifierNode(null, null, this.graphicsLayer, this.mode, null, this.shape, this.clip, this.inspectable);
    }

    @Override
    public final void update(ModifierNode node) {
        ShapeModifierNode shapeNode = (ShapeModifierNode) node;
        shapeNode.applyProperties(null, null, this.graphicsLayer, this.mode, null, this.shape, this.clip, this.inspectable);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.shape.hashCode() * 31;
        // Folds shape, then mode, clip, inspectable and the graphics layer into the hash, with a
        // null layer counting as 0. `shape` and `mode` must be non-null here.
        return (ErrorLogger.hashWith(ErrorLogger.hashWith((this.mode.hashCode() + hashCode) * 961, 31, this.clip), 961, this.inspectable) + (this.graphicsLayer != null ? this.graphicsLayer.hashCode() : 0)) * 31;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof ShapeModifierElement)) {
                Scalable scalable = this.shape;
                ShapeModifierElement element = (ShapeModifierElement) other;
                // `mode` is compared by reference. `shape` and `graphicsLayer` go through
                // areEqual, which also handles null layers.
                if (ObjectUtils.areEqual(scalable, element.shape) && this.mode == element.mode && this.clip == element.clip && this.inspectable == element.inspectable && ObjectUtils.areEqual(this.graphicsLayer, element.graphicsLayer)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public ShapeModifierElement() {
    }
}
