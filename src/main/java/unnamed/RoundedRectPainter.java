/*
 * Draws an outline of the drawing area. fillBrush supplies the stroke width in dp and strokeBrush
 * its color. The outline is built into the reused DrawPath as a plain or rounded rectangle, or
 * with cubic corners when isRtl is set. The path is sized to the area minus one stroke width and
 * drawn after shifting the canvas by half a stroke, so the whole stroke stays inside the bounds;
 * the shift is undone afterwards.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public final class RoundedRectPainter implements ComposableSlot {
    public ContentFunction fillBrush;
    public float cornerRadius;
    public DrawPath path;
    public boolean isRtl;
    public ContentFunction strokeBrush;


    @Override
    public final Object draw(Object obj) {
        ContentFunction fill = fillBrush;
        float radius = cornerRadius;
        DrawPath path = this.path;
        Path androidPath = path.androidPath;
        boolean z = isRtl;
        ContentFunction stroke = strokeBrush;
        PaintScope drawScope = (PaintScope) obj;
        drawScope.getClass();
        // A width that converts to zero or fewer pixels draws nothing.
        float strokeWidth = drawScope.toPx(((DpValue) fill.invoke()).value);
        UnitValue unit = UnitValue.INSTANCE;
        if (strokeWidth <= 0.0f) {
            return unit;
        }

        float halfStroke = strokeWidth / 2.0f;
        // size() packs the width in the high 32 bits and the height in the low 32 bits as float
        // bits. For a 100 by 60 area with a 4 px stroke, the path is 96 by 56; after the 2 px
        // shift the stroke spans 0 to 100 and 0 to 60.
        float width = Float.intBitsToFloat((int) (drawScope.size() >> 32)) - strokeWidth;
        float height = Float.intBitsToFloat((int) (drawScope.size() & 4294967295L)) - strokeWidth;

        // An area no larger than the stroke in either direction draws nothing.
        if (width <= 0.0f || height <= 0.0f) {
            return unit;
        }

        // The radius is reduced by half a stroke so the stroke's outer edge keeps the requested
        // radius, and it never goes below 0. For example, radius 10 with a 4 px stroke gives 8.
        float inset = radius - halfStroke;
        if (inset < 0.0f) {
            inset = 0.0f;
        }
        // The path is shared across draws, so it is cleared before being rebuilt.
        path.reset();
        if (!(width <= 0.0f) && !(height <= 0.0f)) {
            if (!z) {
                // The radius is capped at half the shorter side; for 96 by 56 that is 28, so at
                // most the corners form round ends.
                float maxRadius = Math.max(0.0f, inset);
                float limit = Math.min(width, height) * 0.5f;
                if (maxRadius > limit) {
                    maxRadius = limit;
                }
                // With no radius left, a plain rectangle is added counter-clockwise from (0,0) to
                // (width,height).
                if (maxRadius <= 0.0f) {
                    PathDirection direction = PathDirection.CounterClockwise;
                    if (Float.isNaN(0.0f) || Float.isNaN(0.0f) || Float.isNaN(width) || Float.isNaN(height)) {
                        PathUtils.reportError("Invalid rectangle, make sure no value is NaN");
                    }
                    RectF rect = path.rect;
                    if (rect == null) {
                        rect = new RectF();
                        path.rect = rect;
                    }
                    rect.set(0.0f, 0.0f, width, height);
                    RectF bounds = path.rect;
                    bounds.getClass();
                    androidPath.addRect(bounds, PathUtils.toAndroidDirection(direction));
                } else {
                    // The same radius goes into both halves of the packed long, giving equal x and
                    // y radii on every corner.
                    DrawPath.addRoundRect(path, Mapper.createCornerRadiiFromPacked(0.0f, 0.0f, width, height,
                            (long) Float.floatToRawIntBits(maxRadius) << 32
                            | Float.floatToRawIntBits(maxRadius) & 4294967295L));
                }
            } else {
                // Continuous-curvature corners built from cubic segments
                float factor = ProfileText.coerceIn(1.2819f, 1.0f, 2.0f);
                float cornerSize = Math.min(width, height) * 0.5f;
                float scaled = Math.max(0.0f, inset * factor);
                if (!(scaled > cornerSize)) {
                    cornerSize = scaled;
                }
                if (cornerSize <= 0.0f) {
                    PathDirection direction = PathDirection.CounterClockwise;
                    if (Float.isNaN(0.0f) || Float.isNaN(0.0f) || Float.isNaN(width) || Float.isNaN(height)) {
                        PathUtils.reportError("Invalid rectangle, make sure no value is NaN");
                    }
                    RectF rect = path.rect;
                    if (rect == null) {
                        rect = new RectF();
                        path.rect = rect;
                    }
                    rect.set(0.0f, 0.0f, width, height);
                    RectF bounds = path.rect;
                    bounds.getClass();
                    androidPath.addRect(bounds, PathUtils.toAndroidDirection(direction));
                } else {
                    // Each corner is one cubic from the end of one straight edge to the start of
                    // the next, with both control points set back from the corner by 0.357 times
                    // the corner size. The top right corner, for example, runs from (width -
                    // cornerSize, 0) to (width, cornerSize) with controls at (width - control, 0)
                    // and (width, control).
                    float control = 0.357f * cornerSize;
                    path.moveTo(cornerSize, 0.0f);
                    float right = width - cornerSize;
                    path.lineTo(right, 0.0f);
                    float rightControl = width - control;
                    path.cubicTo(rightControl, 0.0f, width, control, width, cornerSize);
                    float bottom = height - cornerSize;
                    path.lineTo(width, bottom);
                    float bottomControl = height - control;
                    path.cubicTo(width, bottomControl, rightControl, height, right, height);
                    path.lineTo(cornerSize, height);
                    path.cubicTo(control, height, 0.0f, bottomControl, 0.0f, bottom);
                    path.lineTo(0.0f, cornerSize);
                    path.cubicTo(0.0f, control, control, 0.0f, cornerSize, 0.0f);
                    path.close();
                }
            }
        }
        ((ScaleAnimator) drawScope.getDrawContext().transform).translate(halfStroke, halfStroke);
        try {
            // The stroke color is read from strokeBrush on every draw, and the stroke width is the
            // computed pixel value.
            PaintScope.drawPath(drawScope, path, ((ColorBrush) stroke.invoke()).color, 0.0f, new StrokeStyle(strokeWidth, 0.0f, 0, 0, 30), 52);
        } finally {
            ScaleAnimator animator = (ScaleAnimator) drawScope.getDrawContext().transform;
            float back = -halfStroke;
            animator.translate(back, back);
        }
        return unit;
    }
}
