/*
 * Modifier element that creates and updates a SelectableNode from six values: the enabled flag,
 * delegate, allowLongPress, readOnly, role and onClick. create builds a fresh node. update
 * reconfigures an existing node, invalidating it only when enabled actually changed, and then
 * passes the other values through updateNode. equals and hashCode both cover all six fields.
 */
package unnamed;

final class SelectionModifierElement extends ModifierNodeElement {
    public final boolean enabled;
    public final SuspendableDelegate delegate;
    public final boolean allowLongPress;
    public final boolean readOnly;
    public final Role role;
    public final ActionFunction onClick;

    public SelectionModifierElement(boolean z, SuspendableDelegate suspendableDelegate, boolean z2, boolean z3, Role role, ActionFunction actionFunction) {
        this.enabled = z;
        this.delegate = suspendableDelegate;
        this.allowLongPress = z2;
        this.readOnly = z3;
        this.role = role;
        this.onClick = actionFunction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can be equal.
        if (obj == null || SelectionModifierElement.class != obj.getClass()) {
            return false;
        }
        SelectionModifierElement selectionModifierElement = (SelectionModifierElement) obj;
        // delegate may be null and is compared with areEqual. onClick is compared by identity, so
        // two distinct action objects are unequal even if they behave alike.
        return this.enabled == selectionModifierElement.enabled && ObjectUtils.areEqual(this.delegate, selectionModifierElement.delegate) && this.allowLongPress == selectionModifierElement.allowLongPress && this.readOnly == selectionModifierElement.readOnly && this.role.equals(selectionModifierElement.role) && this.onClick == selectionModifierElement.onClick;
    }

    @Override // unnamed.ModifierNodeElement
    public final ModifierNode create() {
        // Both null constructor slots match the nulls passed in update. enabled is assigned
        // separately after construction.
        SelectableNode node = new SelectableNode(this.delegate, null, this.allowLongPress, this.readOnly, null, this.role, this.onClick);
        node.enabled = this.enabled;
        return node;
    }

    @Override // unnamed.ModifierNodeElement
    public final int hashCode() {
        int iHashCode = Boolean.hashCode(this.enabled) * 31;
        SuspendableDelegate suspendableDelegate = this.delegate;
        // A null delegate adds 0. The partial hash is then multiplied by 961 (31 times 31) before
        // allowLongPress, readOnly, the role value and onClick's hash are mixed in.
        return this.onClick.hashCode() + Errors.mixHash(this.role.value, ErrorLogger.mixHash(ErrorLogger.mixHash((iHashCode + (suspendableDelegate != null ? suspendableDelegate.hashCode() : 0)) * 961, 31, this.allowLongPress), 31, this.readOnly), 31);
    }

    @Override // unnamed.ModifierNodeElement
    public final void update(ModifierNode modifierNode) {
        SelectableNode node = (SelectableNode) modifierNode;
        boolean z = node.enabled;
        boolean z2 = this.enabled;
        // invalidate runs only when enabled flips. The remaining values are always handed to
        // updateNode, whether or not they changed.
        if (z != z2) {
            node.enabled = z2;
            CommonUtils.invalidate(node);
        }
        node.updateNode(this.delegate, null, this.allowLongPress, this.readOnly, null, this.role, this.onClick);
    }
}
