/*
 * A sweep-gradient brush. On each createShader call it resolves the center against the given size,
 * validates colors against stops, and asks the shader factory for a sweep gradient. Equality, hash
 * and the text form all use center, colors and stops.
 */
package unnamed;

import android.graphics.Shader;

import java.util.ArrayList;

public final class SweepGradientBrush extends ShaderBrushBase {
    public ArrayList colors;
    public ArrayList stops;
    public long center;

    @Override
    public final Shader createShader(long size) {
        long center;
        // Clearing the sign bit of both packed halves lets a single comparison match the marker
        // whatever the signs are.
        if ((0x7FFFFFFF7FFFFFFFL & this.center) == 9205357640488583168L) {
            // unspecified center: derive it from the size
            center = ComposeAppUtils.halveSize(size);
        } else {
            // infinite coordinates are replaced by the matching size component
            int cx0 = (int) (this.center >> 32);
            // The width comes from the high 32 bits of size as raw float bits. Only positive
            // infinity is replaced: a center x of +∞ with a 200-wide size gives 200, while any
            // finite x is kept.
            float cx = Float.intBitsToFloat(Float.intBitsToFloat(cx0) == Float.POSITIVE_INFINITY ? (int) (size >> 32) : cx0);
            int cy0 = (int) (this.center & 4294967295L);
            float cy = Float.intBitsToFloat(cy0) == Float.POSITIVE_INFINITY ? Float.intBitsToFloat((int) (size & 4294967295L)) : Float.intBitsToFloat(cy0);
            // Repacks x into the high 32 bits and y into the low 32 bits, the same layout that
            // size and center use.
            center = Float.floatToRawIntBits(cy) & 4294967295L | ((long) Float.floatToRawIntBits(cx)) << 32;
        }
        // Validation runs before conversion, and a null stops list reaches the factory as null.
        ComposeSpacer.checkColorsAndStops(this.colors, this.stops);
        long[] colorArray = ComposeSpacer.toColorArray(this.colors);
        float[] stopArray = this.stops != null ? FloatLists.toFloatArray(this.stops) : null;
        return ShaderFactory.INSTANCE.createSweepGradient(center, colorArray, stopArray);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SweepGradientBrush o) || !ElapsedTime.isEqual(this.center, o.center) || !ObjectUtils.areEqual(this.colors, o.colors)) {
            return false;
        }
        return ObjectUtils.areEqual(this.stops, o.stops);
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.center);
        // colors must be non-null here, while a null stops list hashes as 0.
        return (result * 31 + this.colors.hashCode()) * 31 + (this.stops != null ? this.stops.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String centerComma;
        // An unspecified center is left out, so the text then shows only colors and stops.
        if ((0x7FFFFFFF7FFFFFFFL & this.center) != 9205357640488583168L) {
            centerComma = Errors.concat("center=", ElapsedTime.formatOffset(this.center), ", ");
        } else {
            centerComma = "";
        }
        return "SweepGradient(" + centerComma + "colors=" + this.colors + ", stops=" + this.stops + ")";
    }
}
