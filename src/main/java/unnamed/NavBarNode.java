/*
 * Describes a click modifier that is turned into a ClickNode. create builds a new node from the
 * item, shape, selected flag and the two callbacks, while update copies the same values onto an
 * existing node. equals and hashCode let the caller decide whether a new description matches the
 * previous one.
 */
package unnamed;

public final class NavBarNode extends ModifierNodeElement {
    /**
     * Shared dispatcher passed to every ClickNode this class creates or updates.
     */
    public static final ActionDispatcher saver = new ActionDispatcher(26);
    public InteractionState item;
    public ValueSource3 shape;
    public boolean selected;
    public TriFunction onClick;
    public TriFunction onLongClick;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class c = o.getClass();
            if (NavBarNode.class == c) {
                NavBarNode other = (NavBarNode) o;
                // Shape is compared by identity; item and the callbacks are compared with
                // areEqual. Only the exact class NavBarNode counts, not subclasses.
                if (Checks.areEqual(item, other.item) && shape == other.shape && this.selected == other.selected
                        && Checks.areEqual(onClick, other.onClick) && Checks.areEqual(onLongClick, other.onLongClick)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final ElementNode create() {
        InteractionState item = this.item;
        ValueSource3 shape = this.shape;
        boolean selected = this.selected;
        TriFunction onClick = this.onClick;
        TriFunction onLongClick = this.onLongClick;
        ActionDispatcher saver = NavBarNode.saver;
        // The null argument is passed in the same position that update later passes null to
        // updateState.
        ClickNode node = new ClickNode(saver, selected, null, shape);
        node.item = item;
        node.onClick = onClick;
        node.onLongClick = onLongClick;
        return node;
    }

    @Override
    public final void update(ElementNode element) {
        ClickNode node = (ClickNode) element;
        InteractionState item = this.item;
        ValueSource3 shape = this.shape;
        boolean selected = this.selected;
        TriFunction onClick = this.onClick;
        TriFunction onLongClick = this.onLongClick;
        boolean onClickChanged;
        // The changed flag passed to updateState is true only when item differs; new callbacks
        // alone do not set it.
        if (!Checks.areEqual(node.item, item)) {
            node.item = item;
            onClickChanged = true;
        } else {
            onClickChanged = false;
        }
        node.onClick = onClick;
        node.onLongClick = onLongClick;
        node.updateState(saver, selected, null, shape, onClickChanged);
    }

    @Override
    public final int hashCode() {
        int i = item.hashCode() * 31;
        // Each field is folded in with the multiplier 31 in the same order as equals checks them.
        // The constant false passed to mix and to Boolean.hashCode adds the same amount for every
        // instance.
        int c = HashMix.mix(HashMix.mix((shape.hashCode() + i) * 31, 961, this.selected), 31, false);
        int i1 = (onClick.hashCode() + c) * 31;
        int i2 = (onLongClick.hashCode() + i1) * 31;
        return Boolean.hashCode(false) + i2;
    }
}
