/*
 * Wraps a callback that computes a value from a PersistentMap, and invoke simply delegates to it.
 * Equality, hash and string form all follow the wrapped callback, so two holders over equal
 * callbacks behave as the same key.
 */
package unnamed;

public final class ComputedValueHolder implements ValueHolder {
    public final ContinuationCallback compute;

    public ComputedValueHolder(ContinuationCallback compute) {
        this.compute = compute;
    }

    @Override
    public final Object invoke(PersistentMap map) {
        return this.compute.invoke(map);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ComputedValueHolder h)) return false;
        if (!ObjectUtils.areEqual(this.compute, h.compute)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.compute.hashCode();
    }

    @Override
    public final String toString() {
        return "ComputedValueHolder(compute=" + this.compute + ")";
    }
}
