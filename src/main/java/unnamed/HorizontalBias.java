/*
 * Places an item horizontally inside a space using a bias. The direction is mirrored when the
 * layout is not left-to-right: bias -1 gives offset 0, bias 0 centers the item, and bias 1 puts it
 * at space - size.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalBias {
    public final float bias;

    public HorizontalBias(float f) {
        this.bias = f;
    }

    public final int align(int size, int space, LayoutDirection direction) {
        LayoutDirection ltr = LayoutDirection.Ltr;
        float bias = this.bias;
        // The offset is round((1 + b) * (space - size) / 2), where b is negated for non-LTR.
        // Example: size 20, space 100, bias 0.5 gives round(1.5 * 40) = 60 in LTR and round(0.5 *
        // 40) = 20 in RTL.
        return Math.round((1.0f + (direction != ltr ? bias * -1.0f : bias)) * ((space - size) / 2.0f));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalBias)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // Float.hashCode.
        return Float.compare(this.bias, ((HorizontalBias) obj).bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return "Horizontal(bias=" + this.bias + ')';
    }
}
