/*
 * Stateless singleton that builds Android linear, radial and sweep gradient shaders. Each point
 * arrives packed in a long, with the raw float bits of x in the high 32 bits and of y in the low
 * 32 bits.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

public final class GradientFactory {
    public static final GradientFactory INSTANCE = new GradientFactory();

    public final LinearGradient createLinearGradient(long start, long end, long[] colors, float[] stops, int tileMode) {
        // For example, a long whose high half holds the bits of 10f and whose low half holds those
        // of 20f unpacks to the point (10, 20). The int tile mode is converted by
        // Delay.toTileMode.
        LinearGradient linearGradient = new LinearGradient(
                Float.intBitsToFloat((int) (start >> 32)),
                Float.intBitsToFloat((int) (start & 0xFFFFFFFFL)),
                Float.intBitsToFloat((int) (end >> 32)),
                Float.intBitsToFloat((int) (end & 0xFFFFFFFFL)),
                colors,
                stops,
                Delay.toTileMode(tileMode)
        );
        return linearGradient;
    }

    public final RadialGradient createRadialGradient(
            long offset,
            float radius,
            long[] colors,
            float[] stops,
            int tileMode
    ) {
        // The radial center is unpacked the same way, while the radius is passed as a plain float.
        float fX = Float.intBitsToFloat((int) (offset >> 32));
        float fY = Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL));
        Shader.TileMode tileMode1 = Delay.toTileMode(tileMode);

        RadialGradient radialGradient = new RadialGradient(fX, fY, radius, colors, stops, tileMode1);
        return radialGradient;
    }

    /**
     * Takes no tile mode, because SweepGradient's constructor has none.
     */
    public final SweepGradient createSweepGradient(long center, long[] colors, float[] stops) {
        float fCenter = Float.intBitsToFloat((int) (center >> 32));
        // 4294967295L is the same 0xFFFFFFFF mask the other methods use for the low half.
        float fCenter2 = Float.intBitsToFloat((int) (center & 4294967295L));
        SweepGradient sweepGradient = new SweepGradient(fCenter, fCenter2, colors, stops);
        return sweepGradient;
    }
}
