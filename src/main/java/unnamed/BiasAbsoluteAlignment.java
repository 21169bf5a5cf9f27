/*
 * Places a child of `size` inside `space`, where each long packs width or x in the high 32 bits
 * and height or y in the low 32 bits. The horizontal offset follows horizontalBias from -1 (start)
 * to 1 (end) and ignores layoutDirection. The vertical bias is a constant -1, so equals, hashCode
 * and toString vary only with horizontalBias.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class BiasAbsoluteAlignment implements Combiner {

    public final float horizontalBias;

    public BiasAbsoluteAlignment(float bias) {
        this.horizontalBias = bias;
    }

    @Override
    public final long combine(long size, long space, LayoutDirection layoutDirection) {
        // Each half is subtracted separately. For example, width 100 inside 300 leaves 200, and
        // bias 0 gives round(1 × 100) = 100, while bias -1 gives 0 and bias 1 gives 200.
        long remaining = (long) ((int) (space >> 32) - (int) (size >> 32)) << 32
                | (int) (space & 0xffffffffL) - (int) (size & 0xffffffffL) & 0xffffffffL;
        // The vertical bias is fixed at -1, so the vertical offset is always 0
        return (long) Math.round((1.0f + this.horizontalBias) * ((int) (remaining >> 32) / 2.0f)) << 32
                | Math.round(0.0f * ((int) (remaining & 0xffffffffL) / 2.0f)) & 0xffffffffL;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof BiasAbsoluteAlignment) && Float.compare(this.horizontalBias, ((BiasAbsoluteAlignment) obj).horizontalBias) == 0 && Float.compare(-1.0f, -1.0f) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(-1.0f) + Float.hashCode(this.horizontalBias) * 31;
    }

    @Override
    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=-1.0)";
    }
}
