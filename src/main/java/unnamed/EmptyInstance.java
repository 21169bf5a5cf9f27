/*
 * Gives a single shared EmptyInstance of BaseKind.
 */
package unnamed;

public final class EmptyInstance extends BaseKind {
    public static final EmptyInstance INSTANCE = new EmptyInstance();
}
