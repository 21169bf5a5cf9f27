/*
 * Integer range from d to e inclusive, whose equality and hashing treat all empty ranges as one
 * value.
 */
package unnamed;

public final class IntRange extends IntProgression {
    /**
     * Start 1 exceeds end 0, so this range is empty.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof IntRange) {
            int i = this.d;
            // Two empty ranges are equal whatever their bounds, e.g. 5..2 equals 1..0. Otherwise
            // both ends must match, and the step is never compared.
            if (!isEmpty() || !((IntRange) object).isEmpty()) {
                var obj = (IntProgression) object;
                if (i!=obj.d || this.e!=obj.e) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.d;
        // Every empty range hashes to -1, which matches equals.
        return isEmpty() ? -1 : (i * 31) + this.e;
    }

    @Override
    public final boolean isEmpty() {
        return this.d>this.e;
    }

    @Override
    public final String toString() {
        return this.d+".."+this.e;
    }
}
