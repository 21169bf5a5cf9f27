/*
 * Modifier element carrying a TextStyle. create builds a MinSizeNode that holds the style. update
 * resolves the style against the layout node's resolveContext, applies it with the current layout
 * direction and pushes it into the node's MeasureState. equals and hashCode look only at minSize.
 */
package unnamed;

import java.lang.invoke.VarHandle;

final class MinSizeElement extends ModifierNodeElement {
    public TextStyle minSize;

    @Override
    public final ModifierNode create() {
        TextStyle style = this.minSize;
        MinSizeNode node = new MinSizeNode();
        node.minSize = style;
        VarHandle.storeStoreFence();
        return node;
    }

    @Override
    public final void update(final ModifierNode n) {
        final MinSizeNode node = (MinSizeNode) n;
        TextStyle style = this.minSize;
        TextStyle value = AppUtils.resolveTextStyle(style, NodeLookup.requireLayoutNode(node).resolveContext);
        node.applyMinSize(value, (LayoutDirection) LocalAccess.requireLocal(node, LocalErrorThrower.layoutDirectionKey));
        final MeasureState measureState = node.measureState;
        // update needs measureState to be set on the node already; when it is null, the call
        // throws with the message "Min size state is not set.".
        if (measureState == null) {
            throw Errors.illegalState("Min size state is not set.");
        }
        MeasureState.update(measureState, null, null, value, 23);
        // releaseComposition runs last, after the MeasureState update has succeeded.
        AppUtils.releaseComposition(node);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MinSizeElement)) {
            return false;
        }
        TextStyle otherMinSize = ((MinSizeElement) o).minSize;
        return ObjectUtils.equals(this.minSize, otherMinSize);
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences minSize, so it needs a non-null style.
        return this.minSize.hashCode();
    }

    public MinSizeElement() {}
}
