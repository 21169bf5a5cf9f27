/*
 * Describes an InteractiveNode. create builds a node from the six fields, and update writes the
 * same values into a node that create made earlier. equals and hashCode compare those fields so an
 * unchanged element can be recognized. The second node argument is always passed as null.
 */
package unnamed;

final class DrawableNodeElement extends DropShadowElementBase {
    public final SuspendableDelegate spec;
    public final boolean filled;
    public final boolean bordered;
    public final String title;
    public final Role colorScheme;

    public final ContentFunction onClick;

    public DrawableNodeElement(SuspendableDelegate spec, boolean filled, boolean bordered, String title, Role colorScheme, ContentFunction onClick) {
        this.spec = spec;
        this.filled = filled;
        this.bordered = bordered;
        this.title = title;
        this.colorScheme = colorScheme;
        this.onClick = onClick;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DrawableNodeElement drawableNodeElement = (DrawableNodeElement) o;
        // onClick is compared by reference while the other objects go through Equality.areEqual,
        // so two elements holding equal but distinct click handlers are unequal.
        return Equality.areEqual(spec, drawableNodeElement.spec) &&
               filled == drawableNodeElement.filled &&
               bordered == drawableNodeElement.bordered &&
               Equality.areEqual(title, drawableNodeElement.title) &&
               Equality.areEqual(colorScheme, drawableNodeElement.colorScheme) &&
               onClick == drawableNodeElement.onClick;
    }

    @Override
    public final Modifier2 create() {
        Role role = colorScheme;
        boolean isBordered = bordered;
        String text = title;
        SuspendableDelegate suspendableDelegate = spec;
        return new InteractiveNode(suspendableDelegate, null, filled, isBordered, text, role, onClick);
    }

    @Override
    public final void update(Modifier2 lo) {
        // The node must be an InteractiveNode, as create makes; any other type fails the cast.
        InteractiveNodeBase node = (InteractiveNode) lo;
        Role role = colorScheme;
        node.updateState(spec, null, filled, bordered, title, role, onClick);
    }

    @Override
    public int hashCode() {
        SuspendableDelegate suspendableDelegate = spec;
        // Builds a 31-based hash. The spec hash (0 when null) is multiplied by 961, which is 31
        // squared, then folded with filled and bordered via hashWith. The title, the role's int
        // value and onClick are then added in turn, and each null field adds 0.
        int combined = ErrorLogger.hashWith(ErrorLogger.hashWith((suspendableDelegate != null ? suspendableDelegate.hashCode() : 0) * 961, 31, filled), 31, bordered);
        int titleHash = (combined + (title != null ? title.hashCode() : 0)) * 31;
        Role role = colorScheme;
        int roleHash = (titleHash + (role != null ? Integer.hashCode(role.value) : 0)) * 31;
        return onClick.hashCode() + roleHash;
    }
}
