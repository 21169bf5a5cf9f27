/*
 * PaintHelper is a stateless singleton that reads and sets an Android Paint's color and blend
 * mode.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintHelper {
    public static final PaintHelper instance = new PaintHelper();

    /**
     * If the low six bits of the color long are below 16, the value comes back unchanged.
     * Otherwise only that field is incremented, so 20 becomes 21 and the upper bits stay as they
     * were.
     */
    public final long adjustColorLong(Paint paint) {
        long colorLong = paint.getColorLong();
        long e = colorLong & 0x3fL;
        if (e < 16) {
            return colorLong;
        }
        return (colorLong & ~0x3fL) | (e + 1);
    }

    public final void applyBlendMode(Paint paint, int i) {
        paint.setBlendMode(ComposeSpacer.toBlendMode(i));
    }

    public final void applyColor(Paint paint, long j) {
        paint.setColor(BuildersKt.toColor(j));
    }
}
