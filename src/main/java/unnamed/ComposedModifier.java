/*
 * Joins two modifier chains so they act as one. fold runs first and passes its result into second,
 * all requires both to pass, and equality, hash and text are all built from the same pair.
 */
package unnamed;

public final class ComposedModifier implements ComposeModifierChain {
    public ComposeModifierChain first;
    public ComposeModifierChain second;

    @Override
    public final Object fold(Function2 operation, Object initial) {
        // first is folded before second, so its elements come first in the result.
        return second.fold(operation, first.fold(operation, initial));
    }

    @Override
    public final boolean all(final ContinuationCallback predicate) {
        return first.all(predicate) && second.all(predicate);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ComposedModifier o2 && this.first.equals(o2.first) && ObjectUtils.areEqual(this.second, o2.second);
    }

    @Override
    public final int hashCode() {
        return first.hashCode() * 31 + second.hashCode();
    }

    @Override
    public final String toString() {
        java.lang.StringBuilder sb = new java.lang.StringBuilder("[");
        // fold threads the builder through ElementAppender over both chains in order, and the
        // closing bracket is added at the end.
        return ((java.lang.StringBuilder) this.fold(new ElementAppender(11), sb)).append("]").toString();
    }
}
