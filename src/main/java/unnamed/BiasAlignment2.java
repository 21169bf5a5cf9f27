package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Places content inside available space using a horizontal and a vertical bias. The horizontal
 * bias is mirrored for right-to-left layouts, and the offset comes back packed as x in the high 32
 * bits and y in the low.
 */
public final class BiasAlignment2 implements Combiner {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment2(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public final long combine(long size, long space, LayoutDirection layoutDirection) {
        // Half of the free space on each axis. Space 100 and size 40 give 30, so bias -1 places at
        // 0, bias 0 at 30 and bias 1 at 60.
        float width = (((int) (space >> 32)) - ((int) (size >> 32))) / 2f;
        float height = (((int) (space & 0xFFFFFFFFL)) - ((int) (size & 0xFFFFFFFFL))) / 2f;
        float horizontalBias = this.horizontalBias;

        // Any direction other than Ltr negates the horizontal bias, so start and end swap sides.
        // The vertical bias never flips.
        float centerX = width * (1 + (layoutDirection == LayoutDirection.Ltr ? horizontalBias : -horizontalBias));
        float centerY = height * (1 + verticalBias);
        // Math.round rounds halves upward, so a free space of 5 at bias 0 gives 2.5, which becomes
        // 3.
        int x = Math.round(centerX);
        int y = Math.round(centerY);

        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BiasAlignment2)) return false;

        BiasAlignment2 that = (BiasAlignment2) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. hashCode uses
        // Float.hashCode, which follows the same rules, so the two stay consistent.
        return Float.compare(this.horizontalBias, that.horizontalBias) == 0 &&
                Float.compare(this.verticalBias, that.verticalBias) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.horizontalBias);
        result = 31 * result + Float.hashCode(this.verticalBias);
        return result;
    }

    @Override
    public final String toString() {
        return "BiasAlignment(horizontalBias=" + this.horizontalBias +
                ", verticalBias=" + this.verticalBias + ")";
    }
}
