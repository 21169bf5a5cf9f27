/*
 * Draw modifier that draws the content and then overlays a full-size ripple. The ripple uses alpha
 * 0.3 while pressed, alpha 0.1 when hovered or focused, and is not drawn otherwise.
 * restartAnimation launches a suspend action in the node's coroutine scope.
 */
package unnamed;

public final class RippleNode extends ModifierNode implements DrawModifier {
    public boolean focused;
    public boolean hovered;
    public SuspendableDelegate interactions;
    public boolean pressed;

    @Override // unnamed.DrawModifier
    public final void drawIndication(final DelegatingDrawScope delegatingDrawScope) {
        // Content is drawn first so that the overlay lands on top of it.
        delegatingDrawScope.drawContentInternal();
        final DrawScope drawScope = delegatingDrawScope.drawScope;
        if (this.pressed) {
            final long rippleColor = ColorUtils.withAlpha(0.3f, ColorUtils.rippleColor);
            DrawScope.drawRipple$default(delegatingDrawScope, rippleColor, 0L, drawScope.getSize(), 0.0f, null, 0, 122);
            // Pressed takes priority: returning here keeps the hover or focus overlay from being
            // drawn as well.
            return;
        }
        if (this.hovered || this.focused) {
            DrawScope.drawRipple$default(delegatingDrawScope, ColorUtils.withAlpha(0.1f, ColorUtils.rippleColor), 0L, drawScope.getSize(), 0.0f, null, 0, 122);
        }
    }

    @Override
    public final void restartAnimation() {
        BuildersKt.launch$default(getCoroutineScope(), null, new SuspendAction(this, null, 4), 3);
    }
}
