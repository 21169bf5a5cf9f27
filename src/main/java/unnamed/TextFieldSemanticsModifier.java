/*
 * Modifier element holding text field semantics settings: create copies them into a new semantics
 * node and update copies them into an existing one. Both paths give the selection manager a
 * callback bound to the node, and update replaces it only when the manager instance changes.
 * equals compares state and manager by reference and the other fields by value.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class TextFieldSemanticsModifier extends ModifierNodeElement {

    public ViewState transformedText;
    public ValueBox value;
    public ContextHost state;
    public boolean enabled;

    public boolean isPassword;

    public EditorState offsetMapping;
    public TextSelection manager;
    public LayoutConfig imeOptions;
    public AccessibilityState focusRequester;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextFieldSemanticsModifier)) {
            return false;
        }
        TextFieldSemanticsModifier other = (TextFieldSemanticsModifier) obj;
        // imeOptions and focusRequester go through a null-tolerant equality check;
        // transformedText, value and offsetMapping use their own equals.
        if (!this.transformedText.equals(other.transformedText) || !this.value.equals(other.value) || this.state != other.state || this.enabled != other.enabled || this.isPassword != other.isPassword || !this.offsetMapping.equals(other.offsetMapping) || this.manager != other.manager || !ObjectUtils.areEqual(this.imeOptions, other.imeOptions) || !ObjectUtils.areEqual(this.focusRequester, other.focusRequester)) {
            return false;
        }
        return true;
    }

    @Override
    public final ModifierNode create() {
        TextSelection textSelection = this.manager;
        ScreenSemanticsNode node = new ScreenSemanticsNode();
        node.transformedText = this.transformedText;
        node.value = this.value;
        node.state = this.state;
        node.enabled = this.enabled;
        node.isPassword = this.isPassword;
        node.offsetMapping = this.offsetMapping;
        node.manager = textSelection;
        node.imeOptions = this.imeOptions;
        node.focusRequester = this.focusRequester;
        OwnerActionLambda action = new OwnerActionLambda(4);
        action.node = node;
        VarHandle.storeStoreFence();

        // The manager's callback becomes an action bound to the new node, so manager events reach
        // this node.
        textSelection.callback = action;
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        boolean unchanged;
        ScreenSemanticsNode node = (ScreenSemanticsNode) modifierNode;
        ViewState transformedText = this.transformedText;
        ValueBox value = this.value;
        ContextHost state = this.state;
        boolean enabled = this.enabled;
        boolean isPassword = this.isPassword;
        EditorState offsetMapping = this.offsetMapping;
        TextSelection textSelection = this.manager;
        LayoutConfig imeOptions = this.imeOptions;
        AccessibilityState focusRequester = this.focusRequester;
        // Old values are read before the fields are overwritten, because the change checks below
        // need them.
        boolean previousEnabled = node.enabled;
        boolean previousIsPassword = node.isPassword;
        LayoutConfig previousImeOptions = node.imeOptions;
        TextSelection previousManager = node.manager;
        node.transformedText = transformedText;
        node.value = value;
        node.state = state;
        node.enabled = enabled;
        node.isPassword = isPassword;
        node.offsetMapping = offsetMapping;
        node.manager = textSelection;
        node.imeOptions = imeOptions;
        node.focusRequester = focusRequester;
        // unchanged holds only when enabled, isPassword and imeOptions all match their previous
        // values.
        if (!(enabled == previousEnabled && enabled == previousEnabled && ObjectUtils.areEqual(imeOptions, previousImeOptions) && isPassword == previousIsPassword)) {
            unchanged = false;
        } else {
            unchanged = true;
        }
        // Semantics are invalidated on any such change, and also whenever the selection is not
        // collapsed, even if nothing else differs.
        if (!unchanged || !Objects2.isCollapsed(value.selection)) {
            CommonUtils.invalidateSemantics(node);
        }
        // Compared by reference: a different manager instance gets a fresh callback bound to this
        // node, while the same instance keeps the one it has.
        if (textSelection != previousManager) {
            OwnerActionLambda action = new OwnerActionLambda(0);
            action.node = node;
            VarHandle.storeStoreFence();

            textSelection.callback = action;
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = this.transformedText.hashCode() * 31;
        int hashCode2 = (this.value.hashCode() + hashCode) * 31;
        // A constant false is mixed in between state and enabled, matching the fixed
        // readOnly=false that toString prints.
        int mixed = ErrorLogger.mixBoolean(ErrorLogger.mixBoolean(ErrorLogger.mixBoolean((this.state.hashCode() + hashCode2) * 31, 31, false), 31, this.enabled), 31, this.isPassword);
        int hashCode3 = (this.offsetMapping.hashCode() + mixed) * 31;
        int hashCode4 = (this.manager.hashCode() + hashCode3) * 31;
        int hashCode5 = (this.imeOptions.hashCode() + hashCode4) * 31;
        return this.focusRequester.hashCode() + hashCode5;
    }

    @Override
    public final String toString() {
        return "CoreTextFieldSemanticsModifier(transformedText=" + this.transformedText + ", value=" + this.value + ", state=" + this.state + ", readOnly=false, enabled=" + this.enabled + ", isPassword=" + this.isPassword + ", offsetMapping=" + this.offsetMapping + ", manager=" + this.manager + ", imeOptions=" + this.imeOptions + ", focusRequester=" + this.focusRequester + ')';
    }
}
