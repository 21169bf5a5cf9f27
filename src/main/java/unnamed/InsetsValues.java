/*
 * Mutable holder for four integer insets with value-based equality, hashing and a readable
 * toString.
 */
package unnamed;

public final class InsetsValues {
    public int left;
    public int top;
    public int right;
    public int bottom;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InsetsValues)) return false;
        int i = this.left;
        InsetsValues oth = (InsetsValues) other;
        return i == oth.left && this.top == oth.top && this.right == oth.right && this.bottom == oth.bottom;
    }

    /**
     * Standard 31-based polynomial over left, top, right, bottom. For example, (1, 2, 3, 4) gives
     * ((1*31+2)*31+3)*31+4 = 31810. The fields are mutable, so changing them after the object is
     * used as a hash key moves it to a different bucket.
     */
    @Override
    public final int hashCode() {
        return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
    }

    @Override
    public final String toString() {
        int i = this.left;
        int i2 = this.top;
        int i3 = this.right;
        int i4 = this.bottom;
        // Produces text of the form InsetsValues(left=1, top=2, right=3, bottom=4).
        StringBuilder o = new StringBuilder("InsetsValues(left=").append(i).append(", top=").append(i2).append(", right=");
        o.append(i3);
        o.append(", bottom=");
        o.append(i4);
        o.append(")");
        return o.toString();
    }
}
