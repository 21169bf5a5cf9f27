/*
 * A draw callback that first draws the wrapped content and then paints a brush over it in one of
 * three ways. With fullFrame set it paints the whole area. If the first packed float of timeline
 * is below timeOffset, it paints inside a clip rectangle inset by angleOffset. Otherwise it paints
 * from startValue to endValue with a clamped size and the interpolator. The content is always
 * drawn before the brush, so the brush lies on top.
 */
package unnamed;

public final class DrawStep implements ContinuationCallback {
    public boolean fullFrame;
    public StrokeStyle interpolator;
    public FillBrush paint;
    public float timeOffset;
    public float angleOffset;
    public long startValue;
    public long endValue;
    public long timeline;

    @Override // unnamed.ContinuationCallback
    public final Object invoke(Object arg) {
        DelegatingDrawScope delegatingDrawScope = (DelegatingDrawScope) arg;
        delegatingDrawScope.drawContentInternal();
        DrawTarget drawScope = delegatingDrawScope.drawTarget;
        if (this.fullFrame) {
            DrawHelpers.drawWithBrush(delegatingDrawScope, this.paint, 0L, 0L, this.timeline, null, 246);
        } else if (Float.intBitsToFloat((int) (this.timeline >> 32)) < this.timeOffset) {
            // size() packs the first float in the high 32 bits and the second in the low 32 bits.
            // The clip runs from angleOffset to size minus angleOffset on each axis; for example,
            // a size of 100 by 50 with an offset of 4 gives 4..96 by 4..46.
            float right = Float.intBitsToFloat((int) (drawScope.size() >> 32)) - this.angleOffset;
            float bottom = Float.intBitsToFloat((int) (drawScope.size() & 4294967295L)) - this.angleOffset;
            CanvasContext canvasContext = drawScope.canvasContext;
            // The size is read before save() so that the finally block can restore both the canvas
            // state and the size even if drawing throws.
            long savedSize = canvasContext.getSize();
            canvasContext.getCanvas().save();
            try {
                ((CanvasContext) ((ObjectHolder) canvasContext.holder).value).getCanvas().clipRect(this.angleOffset, this.angleOffset, right, bottom, 0);
                DrawHelpers.drawWithBrush(delegatingDrawScope, this.paint, 0L, 0L, this.timeline, null, 246);
            } finally {
                DrawUtils.restore(canvasContext, savedSize);
            }
        } else {
            // In the last case the painted size is clamped by SizeMath from timeOffset and
            // timeline, and the brush uses the start and end values and the interpolator.
            DrawHelpers.drawWithBrush(delegatingDrawScope, this.paint, this.startValue, this.endValue, SizeMath.clampPackedSize(this.timeOffset, this.timeline), this.interpolator, 208);
        }
        return Unit.INSTANCE;
    }
}
