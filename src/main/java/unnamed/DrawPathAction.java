/*
 * Draws into a DrawScope's canvas. It applies paint from scope and brush, draws the border's
 * outline, then draws DispatcherHolder.dispatcher shifted by offsetX and offsetY.
 */
package unnamed;

public final class DrawPathAction implements UnaryFunction {

    public ValueWriter scope;
    public PathSpec brush;
    public BorderModifierNode source;
    public float offsetX;
    public float offsetY;

    @Override
    public final Object invoke(final Object o) {
        final ValueWriter scope = this.scope;
        final PathSpec brush = this.brush;
        final BorderModifierNode border = this.source;
        final float offsetX = this.offsetX;
        final float offsetY = this.offsetY;
        DrawScope drawScope = (DrawScope) o;
        drawScope.getClass();
        final Canvas canvas = drawScope.getDrawContext().getCanvas();
        // save and restore bracket every step, so changes made here go back to the caller's canvas
        // state afterwards.
        canvas.save();
        CanvasUtils.applyPaint(canvas, scope, brush);
        SharedHelpers.drawShape(canvas, scope, border.outline);
        canvas.translate(offsetX, offsetY);
        SharedHelpers.drawShape(canvas, scope, DispatcherHolder.dispatcher);
        // Undoing the shift puts the origin back before restore; the second drawShape is the only
        // one that is offset.
        canvas.translate(-offsetX, -offsetY);
        canvas.restore();
        return Unit.INSTANCE;
    }
}
