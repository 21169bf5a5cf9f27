/*
 * Helpers that always throw the named exception with the given message. The Void-returning
 * variants let callers write them as an expression.
 */
package unnamed;

public abstract class ThrowHelpers {
    public static final void throwIllegalArgument(String str) { throw new IllegalArgumentException(str); }
    public static final Void throwIllegalArgumentVoid(String str) { throw new IllegalArgumentException(str); }
    public static final void throwIllegalState(String str) { throw new IllegalStateException(str); }
    public static final Void throwIllegalStateVoid(String str) { throw new IllegalStateException(str); }
    public static final void throwIndexOutOfBounds(String str) { throw new IndexOutOfBoundsException(str); }
}
