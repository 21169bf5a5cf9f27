/*
 * Modifier element describing a checkable toggle, from which a SwitchSemanticsNode is built and
 * kept up to date. createNode wires an IndicationState, holding the click handler and checked
 * flag, into the node. It also makes a NodeCoordinator that points back at the node and becomes
 * the node's tint. updateNode reuses an existing node: it flushes pending work only when checked
 * changes, always refreshes painter, and passes the other fields to update along with the node's
 * current tint.
 */
package unnamed;

import java.lang.invoke.VarHandle;

final class ToggleableElement extends ModifierNodeElement {
    public boolean checked;
    public SuspendableDelegate interactionSource;
    public boolean enabled;
    public boolean readOnly;
    public Role role;
    public ClickHandler onClick;

    @Override
    public final boolean equals(Object object) {
        if (this!=object) {
            if (object!=null) {
                var toggleableElement = ToggleableElement.class;
                if (toggleableElement==object.getClass()) {
                    var toggleableElement2 = (ToggleableElement) object;
                    // onClick is compared by identity and the other fields by value. The class
                    // must match exactly, so a subclass never compares equal.
                    if (this.checked==toggleableElement2.checked && ObjectUtils.areEqual(interactionSource, toggleableElement2.interactionSource) && this.enabled==toggleableElement2.enabled && this.readOnly==toggleableElement2.readOnly && ObjectUtils.areEqual(role, toggleableElement2.role) && onClick==toggleableElement2.onClick) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final ModifierNode createNode() {
        var z = this.checked;
        var interactionSource = this.interactionSource;
        var enabled = this.enabled;
        var readOnly = this.readOnly;
        var role = this.role;
        var clickHandler = this.onClick;
        var indicationState = new IndicationState(4);
        indicationState.clickHandler = clickHandler;
        indicationState.checked = z;
        // Each fence keeps the preceding field writes ordered ahead of the later stores that
        // publish the object.
        VarHandle.storeStoreFence();
        var switchSemanticsNode = new SwitchSemanticsNode(interactionSource, null, enabled, readOnly, null, role, indicationState);
        switchSemanticsNode.checked = z;
        switchSemanticsNode.painter = clickHandler;
        var fragmentContainerView = new NodeCoordinator(19);
        fragmentContainerView.e = switchSemanticsNode;
        VarHandle.storeStoreFence();
        switchSemanticsNode.tint = fragmentContainerView;
        VarHandle.storeStoreFence();
        return switchSemanticsNode;
    }

    @Override
    public final void updateNode(ModifierNode modifierNode) {
        var switchSemanticsNode = (SwitchSemanticsNode) modifierNode;
        var z = this.checked;
        var interactionSource = this.interactionSource;
        var enabled = this.enabled;
        var readOnly = this.readOnly;
        var role = this.role;
        var clickHandler = this.onClick;
        // CommonUtils.flushPending runs only when checked actually changes, so an unchanged
        // element skips it.
        if (switchSemanticsNode.checked!=z) {
            switchSemanticsNode.checked = z;
            CommonUtils.flushPending(switchSemanticsNode);
        }
        switchSemanticsNode.painter = clickHandler;
        switchSemanticsNode.update(interactionSource, null, enabled, readOnly, null, role, switchSemanticsNode.tint);
    }

    @Override
    public final int hashCode() {
        var iC = Boolean.hashCode(this.checked) * 31;
        var interactionSource = this.interactionSource;
        // Builds the hash from checked, interactionSource, enabled, readOnly, role.a and onClick.
        // onClick must be non-null, or this throws NullPointerException.
        var iM = ErrorLogger.combineHash(ErrorLogger.combineHash((iC + (interactionSource!=null ? interactionSource.hashCode() : 0)) * 961, 31, this.enabled), 31, this.readOnly);
        var role = this.role;
        return this.onClick.hashCode() + ((iM + (role!=null ? Integer.hashCode(role.a) : 0)) * 31);
    }

    public ToggleableElement() {}
}
