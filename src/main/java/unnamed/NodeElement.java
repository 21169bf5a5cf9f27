/*
 * Modifier element holding eight configuration values. create builds an ElementNode with each
 * value copied into the matching field, and update pushes all of them into an existing node
 * through updateFrom. equals and hashCode both cover all eight fields, so two elements built from
 * the same values compare equal.
 */
package unnamed;

final class NodeElement extends NodeElementBase {
    public final Scalable state;
    public final ValueSource3 mode;
    public final boolean enabled;
    public final ScrollAction colors;
    public final SuspendableDelegate border;
    public final Registrar shape;
    public final boolean isFocusable;
    public final SemanticsConfig semantics;

    /**
     * Parameter order differs from field order: shape comes first, and state and the two booleans
     * come last, so callers must follow this signature, not the field list.
     */
    public NodeElement(Registrar shape, ScrollAction colors, SuspendableDelegate suspendableDelegate, ValueSource3 valueSource3, SemanticsConfig semantics, Scalable scalable, boolean enabled, boolean focusable) {
        this.state = scalable;
        this.mode = valueSource3;
        this.enabled = enabled;
        this.colors = colors;
        this.border = suspendableDelegate;
        this.shape = shape;
        this.isFocusable = focusable;
        this.semantics = semantics;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class check rejects null and any other type.
        if (obj != null && obj.getClass() == NodeElement.class) {
            NodeElement other = (NodeElement) obj;
            // state is dereferenced directly, so it must be non-null. mode is compared by
            // identity, and the four nullable references go through EqualityChecks.areEqual.
            if (this.state.equals(other.state)
                    && this.mode == other.mode
                    && this.enabled == other.enabled
                    && EqualityChecks.areEqual(this.colors, other.colors)
                    && EqualityChecks.areEqual(this.border, other.border)
                    && EqualityChecks.areEqual(this.shape, other.shape)
                    && this.isFocusable == other.isFocusable
                    && EqualityChecks.areEqual(this.semantics, other.semantics)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ModifierNode create() {
        ElementNode node = new ElementNode();
        node.state = this.state;
        node.mode = this.mode;
        node.enabled = this.enabled;
        node.colors = this.colors;
        node.border = this.border;
        node.shape = this.shape;
        node.isFocusable = this.isFocusable;
        node.semantics = this.semantics;
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ElementNode node = (ElementNode) modifierNode;
        // updateFrom takes the values in constructor order, and the cast fails for any node that
        // is not an ElementNode.
        node.updateFrom(this.shape, this.colors, this.border, this.mode, this.semantics, this.state, this.isFocusable, this.enabled);
    }

    @Override
    public final int hashCode() {
        int stateHash = this.state.hashCode() * 31;
        // Folds in mode, then enabled, then a constant false through HashUtils.addBoolean. Both
        // state and mode must be non-null here.
        int hash = HashUtils.addBoolean(HashUtils.addBoolean((this.mode.hashCode() + stateHash) * 31, 31, this.enabled), 31, false);
        ScrollAction scrollAction = this.colors;
        // Each nullable field contributes 0 when null, matching how areEqual treats two nulls in
        // equals.
        int withColors = (hash + (scrollAction != null ? scrollAction.hashCode() : 0)) * 31;
        SuspendableDelegate suspendableDelegate = this.border;
        int withBorder = (withColors + (suspendableDelegate != null ? suspendableDelegate.hashCode() : 0)) * 31;
        Registrar registrar = this.shape;
        // isFocusable is folded in after shape, and semantics is added last without a final
        // multiply by 31.
        int withShape = HashUtils.addBoolean((withBorder + (registrar != null ? registrar.hashCode() : 0)) * 31, 31, this.isFocusable);
        SemanticsConfig semanticsConfig = this.semantics;
        return withShape + (semanticsConfig != null ? semanticsConfig.hashCode() : 0);
    }
}
