/*
 * Scales a 34-unit design grid to the draw width. From it, builds one outline made of two cubic
 * curves and two circles of radius 5.02 and 3.016 around the centre. selected and tint decide how
 * the outline is painted. The clip runs between a canvas save and a restore that puts back the
 * saved draw size.
 */
package unnamed;

// Draws the icon path; when not selected, a diagonal band is clipped out of it and a line is drawn across.
public final class IconDrawer implements ComposableSlot {
    public boolean selected;
    public long tint;

    @Override
    public final Object invoke(Object obj) {
        boolean selected = this.selected;
        long tint = this.tint;
        DrawScope drawScope = (DrawScope) obj;
        // the icon is laid out on a 34-unit grid
        float f = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) / 34.0f;
        // The width is read from the high 32 bits of the packed size. For example, a width of 68
        // gives f = 2, so mid = 34.
        float mid = 17.0f * f;
        // center packs mid as x in the high 32 bits and as y in the low 32 bits.
        long center = ((long) Float.floatToRawIntBits(mid) << 32) | (Float.floatToRawIntBits(mid) & 4294967295L);
        DrawPath outline = Paths.create();
        // The fill type is set before the circles are added, so it governs how the outline and
        // both circles combine when filled.
        outline.setFillType(1);
        float leftX = 6.0f * f;
        outline.moveTo(leftX, mid);
        float nearX = 12.0f * f;
        float lowerY = 27.716f * f;
        float farX = 22.0f * f;
        // The lower curve runs from x 6 to x 28 at mid height, with controls at y 27.716. The
        // upper curve returns with controls at y 6.286.
        outline.cubicTo(nearX, lowerY, farX, lowerY, f * 28.0f, mid);
        float upperY = f * 6.286f;
        outline.cubicTo(farX, upperY, nearX, upperY, leftX, mid);
        outline.close();
        DrawPath.addOval(outline, Factory.circleBounds(5.02f * f, center));
        DrawPath.addOval(outline, Factory.circleBounds(3.016f * f, center));
        if (selected) {
            DrawScope.drawPath(drawScope, outline, tint, 0.0f, null, 60);
        } else {
            long startXBits = Float.floatToRawIntBits(6.7f * f);
            long start = (Float.floatToRawIntBits(6.73f * f) & 4294967295L) | (startXBits << 32);
            long endXBits = Float.floatToRawIntBits(27.24f * f);
            long end = (Float.floatToRawIntBits(27.27f * f) & 4294967295L) | (endXBits << 32);
            // normal is the unit vector (-0.7071, 0.7071), at right angles to the start-to-end
            // diagonal, which rises in both x and y.
            long normal = ((long) Float.floatToRawIntBits(-0.7071f) << 32) | (Float.floatToRawIntBits(0.7071f) & 4294967295L);
            DrawPath slash = Paths.create();
            float halfWidth = 2.8f * f;
            float startX = Float.intBitsToFloat((int) (start >> 32));
            float startY = Float.intBitsToFloat((int) (start & 4294967295L));
            float endX = Float.intBitsToFloat((int) (end >> 32));
            float endY = Float.intBitsToFloat((int) (end & 4294967295L));
            float normalX = Float.intBitsToFloat((int) (normal >> 32));
            float normalY = Float.intBitsToFloat((int) (normal & 4294967295L));
            // The corners shift start and end by plus or minus halfWidth along normal. This gives
            // a band 5.6 units wide around the diagonal.
            slash.moveTo(normalX * halfWidth + startX, normalY * halfWidth + startY);
            slash.lineTo(normalX * halfWidth + endX, normalY * halfWidth + endY);
            slash.lineTo(endX - normalX * halfWidth, endY - normalY * halfWidth);
            slash.lineTo(startX - normalX * halfWidth, startY - normalY * halfWidth);
            slash.close();
            FeatureRepository drawContext = drawScope.getDrawContext();
            long previousSize = drawContext.getSize();
            drawContext.getCanvas().save();
            // The clip is set on the canvas reached through the draw context's transform. It lasts
            // only until the restore below.
            try {
                ((FeatureRepository) ((TransformScope) drawContext.transform).context).getCanvas().clipPath(slash, 0);
                DrawScope.drawPath(drawScope, outline, tint, 0.0f, null, 60);
            } catch (Throwable thrown) {
                StringBuilderUtils.restoreDrawState(drawContext, previousSize);
                throw thrown;
            }
            drawContext.getCanvas().restore();
            drawContext.setSize(previousSize);
            // The line, 2 units wide, is drawn after restore, so the clip does not apply to it.
            DrawScope.drawLine(drawScope, tint, start, end, f * 2.0f, 0.0f, 480);
        }
        return Unit.INSTANCE;
    }
}
