/*
 * Immutable pair of packed color values, one normal and one disabled, with value equality and a
 * readable string form.
 */
package unnamed;

public final class ComponentColors {
    public final long color;
    public final long disabledColor;

    public ComponentColors(long color, long disabledColor) {
        this.color = color;
        this.disabledColor = disabledColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComponentColors)) {
            return false;
        }
        ComponentColors componentColors = (ComponentColors) obj;
        // Both colors are compared through ColorEquality.equalsColor, and the first mismatch
        // returns false.
        if (!ColorEquality.equalsColor(this.color, componentColors.color)) {
            return false;
        }
        if (!ColorEquality.equalsColor(this.disabledColor, componentColors.disabledColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(color) + hash(disabledColor), built from the same two fields that
        // equals compares.
        int hashCode = Long.hashCode(this.color) * 31;
        return Long.hashCode(this.disabledColor) + hashCode;
    }

    @Override
    public final String toString() {
        return "BasicComponentColors(color=" + ColorUtils.toStr(this.color) + ", disabledColor=" + ColorUtils.toStr(this.disabledColor) + ')';
    }
}
