/*
 * Modifier element that carries one DisappearingAnimator into a DisappearingNode. createNode hands
 * the animator to a new node, and updateNode moves a changed animator onto an existing node.
 * equals and hashCode both rest on the animator alone, so elements that hold equal animators
 * compare equal.
 */
package unnamed;

final class DisplayingDisappearingItemsElement extends NodeElement {
    public DisappearingAnimator animator;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisplayingDisappearingItemsElement)) {
            return false;
        }
        DisappearingAnimator disappearingAnimator = ((DisplayingDisappearingItemsElement) o).animator;
        DisappearingAnimator disappearingAnimator2 = this.animator;
        if (!ObjectUtils.areEqual(disappearingAnimator2, disappearingAnimator)) {
            return false;
        }
        return true;
    }

    @Override
    public final ModifierNode createNode() {
        DisappearingAnimator disappearingAnimator = this.animator;
        DisappearingNode node = new DisappearingNode();
        node.animator = disappearingAnimator;
        return node;
    }

    @Override
    public final void updateNode(ModifierNode modifierNode) {
        DisappearingNode disappearingNode = (DisappearingNode) modifierNode;
        DisappearingAnimator disappearingAnimator = disappearingNode.animator;
        DisappearingAnimator disappearingAnimator2 = this.animator;
        if (!ObjectUtils.areEqual(disappearingAnimator, disappearingAnimator2)) {
            // Only an attached node swaps its animator.
            if (disappearingNode.nodeState.isAttached) {
                DisappearingAnimator disappearingAnimator3 = disappearingNode.animator;
                // The node's old animator is cancelled and its listener cleared before the new one
                // replaces it; getClass then requires the new animator to be non-null.
                disappearingAnimator3.cancel();
                disappearingAnimator3.listener = null;
                disappearingAnimator2.getClass();
                disappearingNode.animator = disappearingAnimator2;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hashing needs animator to be set, since hashCode is called on it directly.
        return this.animator.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayingDisappearingItemsElement(animator=" + this.animator + ")";
    }

    public DisplayingDisappearingItemsElement() {}
}
