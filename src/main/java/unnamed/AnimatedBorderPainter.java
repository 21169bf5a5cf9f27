/*
 * Draws a wrapped painter state with its own alpha and an optional color filter, mirroring the
 * drawing for right-to-left layouts when the mirror flag is set. The apply methods store alpha and
 * filter for onDraw to read later, and intrinsic size is the packed long held in sizeState.
 */
package unnamed;

public final class AnimatedBorderPainter extends Painter {
    public PainterState painter;
    public BooleanState sizeState;
    public BooleanState animationState;
    public float alpha;
    public BooleanState rtlMirrorState;
    public ColorFilter colorFilter;

    @Override
    public final boolean applyAlpha(float alpha) {
        this.alpha = alpha;
        return true;
    }

    @Override
    public final boolean applyColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    @Override
    public final long getIntrinsicSize() {
        return ((SizeValue) sizeState.getValue()).packedValue;
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        PainterState painterState = painter;
        ColorFilter obj = this.colorFilter;
        // A filter set through applyColorFilter wins, and only when none was applied does the
        // painter state's own color state supply it.
        if (obj == null) {
            obj = (ColorFilter) painterState.colorState.getValue();
        }
        // Mirror horizontally around the center for right-to-left layouts.
        if ((Boolean) rtlMirrorState.getValue() && drawScope.getLayoutDirection() == LayoutDirection.Rtl) {
            long center = drawScope.y0();
            DrawContext drawContext = drawScope.V();
            long saved = drawContext.t();
            drawContext.i().m();
            try {
                ((ScaleAnimator) drawContext.b).scale(-1.0f, 1.0f, center);
                painterState.draw(drawScope, alpha, obj);
            } finally {
                StringBuilderUtils.restore(drawContext, saved);
            }
        } else {
            painterState.draw(drawScope, alpha, obj);
        }
        animationState.getValue();
    }
}
