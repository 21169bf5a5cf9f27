/*
 * Places a LayoutPlaceable at an integer offset for a container that knows its layout direction
 * and width. The int-based helpers pack x into the high 32 bits and y into the low 32 bits of a
 * long. Each helper passes the packed value and the placeable's placementOffset to IntOffsetKt.d,
 * then hands the result to placeAtOffset. Every placement path calls applyMirror first, so the
 * placeable receives this instance's mirrored flag before it is placed. The relative helpers flip
 * x for right-to-left containers, and the static helpers take a bit mask that can pick a default
 * layer callback.
 */
package unnamed;

public abstract class AbstractOffsetModifier implements CanvasContext {
    /**
     * Copied onto each Mirrorable placeable by applyMirror just before it is placed.
     */
    public boolean mirrored;

    /**
     * Absolute placement with alpha 0.0f and no layer callback, ignoring layout direction.
     */
    public static void placeAt(AbstractOffsetModifier abstractOffsetModifier, LayoutPlaceable layoutPlaceable, int i, int i2) {
        abstractOffsetModifier.placeWithAlpha(layoutPlaceable, i, i2, 0.0f);
    }

    /**
     * Takes x and y already packed as the high and low 32 bits, with no direction flip and no
     * layer callback.
     */
    public static void placeAtPacked(AbstractOffsetModifier abstractOffsetModifier, LayoutPlaceable layoutPlaceable, long j) {
        abstractOffsetModifier.applyMirror(layoutPlaceable);
        layoutPlaceable.placeAtOffset(IntOffsetKt.d(j, layoutPlaceable.placementOffset), 0.0f, null);
    }

    public static void placeRelative(AbstractOffsetModifier abstractOffsetModifier, LayoutPlaceable layoutPlaceable, int i, int i2) {
        // y is masked to 32 bits so a negative y does not spill sign bits into x; e.g. x=3, y=-1
        // packs to 0x00000003FFFFFFFF.
        long jH = (i2 & 4294967295L) | (((long) i) << 32);
        // A zero container width is handled like left-to-right, so x is used as given.
        if (abstractOffsetModifier.getLayoutDirection() == LayoutDirection.Ltr || abstractOffsetModifier.getContainerWidth() == 0) {
            abstractOffsetModifier.applyMirror(layoutPlaceable);
            layoutPlaceable.placeAtOffset(IntOffsetKt.d(jH, layoutPlaceable.placementOffset), 0.0f, null);
            return;
        }
        // Right-to-left: mirror x within the container width, keep y
        long j = (((long) ((abstractOffsetModifier.getContainerWidth() - layoutPlaceable.width) - ((int) (jH >> 32)))) << 32) | (((int) (jH & 4294967295L)) & 4294967295L);
        abstractOffsetModifier.applyMirror(layoutPlaceable);
        layoutPlaceable.placeAtOffset(IntOffsetKt.d(j, layoutPlaceable.placementOffset), 0.0f, null);
    }

    /**
     * Bit 8 of i3 replaces the passed callback with Defaults4.defaultStyle; no other bit of i3 is
     * read.
     */
    public static void placeRelativeWithLayer(AbstractOffsetModifier abstractOffsetModifier, LayoutPlaceable layoutPlaceable, int i, int i2, ContinuationCallback continuationCallback, int i3) {
        if ((i3 & 8) != 0) {
            continuationCallback = Defaults4.defaultStyle;
        }
        long jH = (i2 & 4294967295L) | (((long) i) << 32);
        if (abstractOffsetModifier.getLayoutDirection() == LayoutDirection.Ltr || abstractOffsetModifier.getContainerWidth() == 0) {
            abstractOffsetModifier.applyMirror(layoutPlaceable);
            layoutPlaceable.placeAtOffset(IntOffsetKt.d(jH, layoutPlaceable.placementOffset), 0.0f, continuationCallback);
            return;
        }
        // Right-to-left: mirror x within the container width, keep y
        long j = (((long) ((abstractOffsetModifier.getContainerWidth() - layoutPlaceable.width) - ((int) (jH >> 32)))) << 32) | (((int) (jH & 4294967295L)) & 4294967295L);
        abstractOffsetModifier.applyMirror(layoutPlaceable);
        layoutPlaceable.placeAtOffset(IntOffsetKt.d(j, layoutPlaceable.placementOffset), 0.0f, continuationCallback);
    }

    /**
     * Always uses Defaults4.defaultStyle as the layer callback; the packed x is flipped for
     * right-to-left exactly as in placeRelative.
     */
    public static void placeRelativePacked(AbstractOffsetModifier abstractOffsetModifier, LayoutPlaceable layoutPlaceable, long j) {
        DefaultLayerType defaultLayerType = Defaults4.defaultStyle;
        if (abstractOffsetModifier.getLayoutDirection() == LayoutDirection.Ltr || abstractOffsetModifier.getContainerWidth() == 0) {
            abstractOffsetModifier.applyMirror(layoutPlaceable);
            layoutPlaceable.placeAtOffset(IntOffsetKt.d(j, layoutPlaceable.placementOffset), 0.0f, defaultLayerType);
            return;
        }
        // Right-to-left: mirror x within the container width, keep y
        long j2 = j & 4294967295L;
        long jC = ((long) ((abstractOffsetModifier.getContainerWidth() - layoutPlaceable.width) - ((int) (j >> 32)))) << 32;
        abstractOffsetModifier.applyMirror(layoutPlaceable);
        layoutPlaceable.placeAtOffset(IntOffsetKt.d(jC | j2, layoutPlaceable.placementOffset), 0.0f, defaultLayerType);
    }

    /**
     * Absolute placement that ignores layout direction; bit 8 of i3 selects the default callback,
     * as in placeRelativeWithLayer.
     */
    public static void placeWithLayer(AbstractOffsetModifier abstractOffsetModifier, LayoutPlaceable layoutPlaceable, int i, int i2, ContinuationCallback continuationCallback, int i3) {
        if ((i3 & 8) != 0) {
            continuationCallback = Defaults4.defaultStyle;
        }
        ContinuationCallback continuationCallback2 = continuationCallback;
        abstractOffsetModifier.applyMirror(layoutPlaceable);
        layoutPlaceable.placeAtOffset(IntOffsetKt.d((((long) i2) & 4294967295L) | (((long) i) << 32), layoutPlaceable.placementOffset), 0.0f, continuationCallback2);
    }

    /**
     * Here bit 4 of i, not bit 8, selects Defaults4.defaultStyle over graphRenderLambda.
     */
    public static void placePackedWithLayer(AbstractOffsetModifier abstractOffsetModifier, LayoutPlaceable layoutPlaceable, long j, GraphRenderLambda graphRenderLambda, int i) {
        ContinuationCallback continuationCallback = (i & 4) != 0 ? Defaults4.defaultStyle : graphRenderLambda;
        abstractOffsetModifier.applyMirror(layoutPlaceable);
        layoutPlaceable.placeAtOffset(IntOffsetKt.d(j, layoutPlaceable.placementOffset), 0.0f, continuationCallback);
    }

    /**
     * Returns NaN for every measurable unless a subclass overrides it.
     */
    public float getAlignmentLine(IntrinsicMeasurable intrinsicMeasurable) {
        return Float.NaN;
    }

    public abstract LayoutDirection getLayoutDirection();
    public abstract int getContainerWidth();

    /**
     * A placeable that is not Mirrorable is placed without any mirror state being set.
     */
    public final void applyMirror(LayoutPlaceable layoutPlaceable) {
        if (layoutPlaceable instanceof Mirrorable) {
            ((Mirrorable) layoutPlaceable).setMirrored(this.mirrored);
        }
    }

    /**
     * Shared by placeAt; alpha f is forwarded to placeAtOffset with no layer callback.
     */
    public final void placeWithAlpha(LayoutPlaceable layoutPlaceable, int i, int i2, float f) {
        applyMirror(layoutPlaceable);
        layoutPlaceable.placeAtOffset(IntOffsetKt.d((((long) i2) & 4294967295L) | (((long) i) << 32), layoutPlaceable.placementOffset), f, null);
    }
}
