/*
 * An immutable range from start to end with an active flag; merging builds a new span and leaves
 * both inputs unchanged.
 */
package unnamed;

public final class Span {

    public final long start;
    public final long end;
    public final boolean active;

    public Span(long start, long end, boolean active) {
        this.start = start;
        this.end = end;
        this.active = active;
    }

    public final Span mergeWith(Span other) {
        // For example, (5,10,false) merged with (8,20,true) gives (5,20,true), and disjoint (1,2)
        // and (8,9) give (1,9).
        Span merged = new Span(Math.min(this.start, other.start), Math.max(
                this.end, other.end), this.active || other.active);
        return merged;
    }
}
