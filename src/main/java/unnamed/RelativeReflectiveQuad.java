/*
 * Represents a path segment given as a relative dx and dy. Equality uses Float.compare on both
 * fields, so NaN equals NaN while 0.0f and -0.0f differ. The hash is 31 times the hash of dx plus
 * the hash of dy.
 */
package unnamed;

public final class RelativeReflectiveQuad extends PathSegment {
    public float dx;
    public float dy;

    public RelativeReflectiveQuad(int i) {
        super(i);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeReflectiveQuad)) {
            return false;
        }
        RelativeReflectiveQuad other = (RelativeReflectiveQuad) obj;
        return Float.compare(this.dx, other.dx) == 0 && Float.compare(this.dy, other.dy) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 31);
    }

    @Override 
    public final String toString() {
        return "RelativeReflectiveQuadTo(dx=" + this.dx + ", dy=" + this.dy + ')';
    }
}
