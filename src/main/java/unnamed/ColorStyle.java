/*
 * Mutable style that holds one packed long color and no brush. Its alpha and its string form are
 * both derived from that long through ColorOps.
 */
package unnamed;

public final class ColorStyle implements Style {
    public long value;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorStyle)) {
            return false;
        }
        // Equality compares the two packed values through ValueUtils.equal rather than with ==.
        return ValueUtils.equal(this.value, ((ColorStyle) obj).value);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return Errors.concat("ColorStyle(value=", ColorOps.format(this.value), ")");
    }

    @Override
    public final Placement getBrush() {
        return null;
    }

    @Override
    public final float getAlpha() {
        long j = this.value;
        return ColorOps.alphaOf(j);
    }

    @Override
    public final long getValue() {
        long l = this.value;
        return l;
    }
}
