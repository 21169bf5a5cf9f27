/*
 * Wraps one packed long so it can be compared, hashed and printed by value.
 */
package unnamed;

public final class IndirectPointerEventData {
    public long packedValue;

    @Override
    public final boolean equals(Object other) {
        // Equality and hashing use only packedValue, so two instances holding the same bits are
        // equal and have the same hash.
        long packed = this.packedValue;
        if (other instanceof IndirectPointerEventData) {
            return packed == ((IndirectPointerEventData) other).packedValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return "IndirectPointerEventData(packedValue=" + this.packedValue + ")";
    }
}
