/*
 * Draws the node's own content first and then a rectangle over it, using the stored brush, the two
 * stored long offsets and the stored clip object.
 */
package unnamed;

public final class DrawingAction implements ContinuationCallback {
    public Brush paintStyle;
    public long offsetX;
    public long offsetY;
    public ObjectUtils clip;

    @Override
    public final Object invoke(Object drawNode) {
        Brush paint = this.paintStyle;
        long x = this.offsetX;
        long y = this.offsetY;
        ObjectUtils path = this.clip;
        DelegatingDrawScope delegateDraw = (DelegatingDrawScope) drawNode;
        delegateDraw.drawContentInternal();
        DrawScope.drawRectWith(delegateDraw, paint, x, y, 0.0f, path, 0, 104);
        return Unit.INSTANCE;
    }
}
