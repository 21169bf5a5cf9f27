/*
 * Modifier element holding a fraction and a target, which it copies into a FloatAndValueNode: a
 * new node in create, or an existing one in update. equals and hashCode both use exactly these two
 * fields, so elements with the same values compare and hash alike.
 */
package unnamed;

final class FloatAndValueElement extends ModifierNodeElement {
    public float fraction;
    public Object target;

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof FloatAndValueElement) && ((FloatAndValueElement) obj).fraction == this.fraction && ObjectUtils.equal(((FloatAndValueElement) obj).target, this.target)) {
            return true;
        }
        return false;
    }

    @Override
    public final ModifierNode create() {
        float fraction = this.fraction;
        Object target = this.target;
        FloatAndValueNode floatAndValueNode = new FloatAndValueNode();
        floatAndValueNode.fraction = fraction;
        floatAndValueNode.target = target;
        return floatAndValueNode;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        FloatAndValueNode floatAndValueNode = (FloatAndValueNode) modifierNode;
        floatAndValueNode.fraction = this.fraction;
        floatAndValueNode.target = this.target;
    }

    @Override
    public final int hashCode() {
        // The hash is Float.hashCode(fraction) × 31 plus the target's hash, and a null target adds
        // 0.
        int iHashCode = Float.hashCode(this.fraction) * 31;
        Object obj = this.target;
        return iHashCode + (obj != null ? obj.hashCode() : 0);
    }

    public FloatAndValueElement() {}
}
