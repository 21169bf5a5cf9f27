/*
 * A path command holding a relative move offset, compared by value.
 */
package unnamed;

public final class RelativeMoveTo extends PathCommand {
    public float dx;
    public float dy;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RelativeMoveTo)) return false;
        RelativeMoveTo other = (RelativeMoveTo) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode, so equal objects always hash the same.
        if (Float.compare(this.dx, other.dx) != 0) return false;
        if (Float.compare(this.dy, other.dy) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Equivalent to 31 * hash(dx) + hash(dy).
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 31);
    }

    @Override
    public final String toString() {
        return "RelativeMoveTo(dx=" + this.dx + ", dy=" + this.dy + ")";
    }

    public RelativeMoveTo(int i) {
        super(i);
    }
}
