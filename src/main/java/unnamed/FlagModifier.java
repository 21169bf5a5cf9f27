/*
 * aa1 subtype wrapping a wh1 created with false. Equality and hashing defer entirely to that
 * wrapped wh1, so two instances compare by their delegates.
 */
package unnamed;

public final class FlagModifier extends aa1 {
    public final wh1 delegate;

    public FlagModifier() {
        oq0 companion = wh1.l;
        this.delegate = new wh1(false);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        return o instanceof FlagModifier && ((FlagModifier) o).delegate.equals(this.delegate);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
