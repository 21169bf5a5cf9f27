/*
 * Wraps a ScreenDensity and a LayoutDirection so that measure code can use one object for both
 * unit conversion and building layout results. Every conversion and density method forwards
 * unchanged to the wrapped density, and getLayoutDirection returns the stored direction. layout
 * clamps and range-checks the requested size, then returns a FixedMeasureResult that holds it with
 * the alignment lines and block.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Map;

public final class DensityDelegate2 implements ConstraintsReceiver, ScreenDensity {

    public final ScreenDensity density;
    public final LayoutDirection layoutDirection;

    public DensityDelegate2(ScreenDensity density, LayoutDirection layoutDirection) {
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final long toDpFromSp(long value) {
        return density.toDpFromSp(value);
    }

    @Override
    public final boolean isFontScaleNonLinear() {
        return density.isFontScaleNonLinear();
    }

    @Override
    public final float toFloatDp(long value) {
        return density.toFloatDp(value);
    }

    @Override
    public final long toSpFromDp(float f) {
        return density.toSpFromDp(f);
    }

    @Override
    public final long toRoundedSp(long value) {
        return density.toRoundedSp(value);
    }

    @Override
    public final float toPxFromDp(float f) {
        return density.toPxFromDp(f);
    }

    @Override
    public final long toSpFromFloat(float f) {
        return density.toSpFromFloat(f);
    }

    @Override
    public final float toDpFromInt(int i) {
        return density.toDpFromInt(i);
    }

    @Override
    public final float toSpFromDpFloat(float f) {
        return density.toSpFromDpFloat(f);
    }

    @Override
    public final float getFontScale() {
        return density.getFontScale();
    }

    @Override
    public final float toPxFromSp(long value) {
        return density.toPxFromSp(value);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public final MeasureResult layout(int width, int height, Map alignmentLines, ContinuationCallback block, ContinuationCallback otherBlock) {
        // Negative sizes are clamped to 0 first; for example, (-5, 40) becomes (0, 40) and then
        // passes the range check.
        if (width < 0) {
            width = 0;
        }
        if (height < 0) {
            height = 0;
        }
        // Any bit set above the low 24 bits means a dimension exceeds 16777215 (0xFFFFFF); for
        // example, width 16777216 fails. Because of the clamping above, only values that are too
        // large reach this check.
        if ((width & ~0xffffff) != 0 || (~0xffffff & height) != 0) {
            LayoutErrors.throwIllegalArgument("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        FixedMeasureResult result = new FixedMeasureResult();
        result.width = width;
        result.height = height;
        result.alignmentLines = alignmentLines;
        result.block = block;
        // The fence makes the result's fields visible before the object is returned to callers.
        VarHandle.storeStoreFence();
        return result;
    }

    @Override
    public final int roundToPx(float f) {
        return density.roundToPx(f);
    }

    @Override
    public final float getDensity() {
        return density.getDensity();
    }
}
