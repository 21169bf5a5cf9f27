/*
 * Carries four padding values into a PaddingNode, either creating the node or refreshing it in
 * place. create and update write the same fields, with rtlAware set true, so a reused node ends up
 * like a new one. equals compares each side through FloatUtils.equal. hashCode mixes the four
 * sides and the constant flag.
 */
package unnamed;

final class PaddingElement extends DropShadowElementBase {
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public PaddingElement(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        // A side fails only when it is below zero and not NaN. So -1 fails, while 0 and NaN both
        // pass.
        if ((!(left >= 0.0f) && !Float.isNaN(left)) || (!(top >= 0.0f) && !Float.isNaN(top))
                || (!(right >= 0.0f) && !Float.isNaN(right)) || (!(bottom >= 0.0f) && !Float.isNaN(bottom))) {
            ArgumentCheck.fail("Padding must be non-negative");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // A null or an object of any other type yields false.
        PaddingElement paddingElement = obj instanceof PaddingElement ? (PaddingElement) obj : null;
        return paddingElement != null && FloatUtils.equal(this.left, paddingElement.left) && FloatUtils.equal(this.top, paddingElement.top) && FloatUtils.equal(this.right, paddingElement.right) && FloatUtils.equal(this.bottom, paddingElement.bottom);
    }

    @Override
    public final Modifier2 create() {
        PaddingNode node = new PaddingNode();
        node.left = this.left;
        node.top = this.top;
        node.right = this.right;
        node.bottom = this.bottom;
        node.rtlAware = true;
        return node;
    }

    @Override
    public final void update(Modifier2 modifier2) {
        PaddingNode node = (PaddingNode) modifier2;
        node.left = this.left;
        node.top = this.top;
        node.right = this.right;
        node.bottom = this.bottom;
        node.rtlAware = true;
    }

    @Override
    public final int hashCode() {
        // The chain folds left, top, right and bottom in that order with factor 31, then adds the
        // hash of the true flag that both create and update set.
        return Boolean.hashCode(true) + StringBuilderUtils.hashStep(this.bottom, StringBuilderUtils.hashStep(this.right, StringBuilderUtils.hashStep(this.top, Float.hashCode(this.left) * 31, 31), 31), 31);
    }
}
