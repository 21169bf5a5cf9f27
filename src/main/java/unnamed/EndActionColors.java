/*
 * Holds an enabled and a disabled packed color with value semantics: equality compares both
 * through ColorEquality, the hash combines both, and toString prints both formatted.
 */
package unnamed;

public final class EndActionColors {
    public long color;
    public long disabledColor;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EndActionColors)) {
            return false;
        }
        EndActionColors endActionColors = (EndActionColors) obj;
        return ColorEquality.valuesEqual(this.color, endActionColors.color) && ColorEquality.valuesEqual(this.disabledColor, endActionColors.disabledColor);
    }

    @Override
    public final int hashCode() {
        int i = ColorValue.hashSeed;
        // Combines as 31 × hash(color) + hash(disabledColor), so swapping the two colors usually
        // changes the hash.
        return Long.hashCode(this.disabledColor) + (Long.hashCode(this.color) * 31);
    }

    @Override
    public final String toString() {
        // Produces EndActionColors(color=…, disabledColor=…), with each value formatted by
        // ColorValue.format.
        StringBuilder sb = new StringBuilder("EndActionColors(color=");
        sb.append(ColorValue.format(this.color));
        sb.append(", disabledColor=");
        sb.append(ColorValue.format(this.disabledColor));
        sb.append(")");
        return sb.toString();
    }
}
