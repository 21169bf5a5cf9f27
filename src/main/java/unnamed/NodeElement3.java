/*
 * Modifier element describing a shape node. create builds a ShapeNode from clip, enabled, brush
 * and pointerAction, then sets its shape. update pushes the same five values into an existing
 * node. equals and hashCode use the same five fields, with shape and pointerAction compared by
 * reference.
 */
package unnamed;

final class NodeElement3 extends ModifierNodeElement {

    public ShapeSpec shape;
    public boolean clip;
    public boolean enabled;
    public Role brush;
    public ActionFunction pointerAction;

    public NodeElement3() {
    }

    @Override // unnamed.ModifierNodeElement
    public final ModifierNode create() {
        ShapeNode shapeNode = new ShapeNode(null, null, this.clip, this.enabled, null, this.brush, this.pointerAction);
        shapeNode.shape = this.shape;
        return shapeNode;
    }

    @Override // unnamed.ModifierNodeElement
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || NodeElement3.class != other.getClass()) {
            return false;
        }
        NodeElement3 nodeElement3 = (NodeElement3) other;
        // shape and pointerAction are compared by identity, and brush through ObjectUtils.equal,
        // which is reached even when brush is null.
        return this.shape == nodeElement3.shape && this.clip == nodeElement3.clip && this.enabled == nodeElement3.enabled && ObjectUtils.equal(this.brush, nodeElement3.brush) && this.pointerAction == nodeElement3.pointerAction;
    }

    @Override // unnamed.ModifierNodeElement
    public final int hashCode() {
        // Builds the hash in steps of 31: the shape hash times 29791 (31 cubed), then clip, then
        // enabled, then brush's value (or 0 when brush is null), then pointerAction's hash is
        // added last.
        int m = ErrorLogger.combineHash(ErrorLogger.combineHash(this.shape.hashCode() * 29791, 31, this.clip), 31, this.enabled);
        Role role = this.brush;
        return this.pointerAction.hashCode() + ((m + (role != null ? Integer.hashCode(role.value) : 0)) * 31);
    }

    @Override // unnamed.ModifierNodeElement
    public final void update(ModifierNode modifierNode) {
        ShapeNode shapeNode = (ShapeNode) modifierNode;
        ShapeSpec shapeSpec = this.shape;
        boolean z = this.clip;
        boolean z2 = this.enabled;
        Role role = this.brush;
        ActionFunction actionFunction = this.pointerAction;
        // Only a changed shape reference invalidates the node. The other values always go through
        // shapeNode.update.
        if (shapeNode.shape != shapeSpec) {
            shapeNode.shape = shapeSpec;
            CommonUtils.invalidate(shapeNode);
        }
        shapeNode.update(null, null, z, z2, null, role, actionFunction);
    }
}
