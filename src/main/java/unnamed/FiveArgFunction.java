/*
 * Kotlin function type that takes five untyped arguments and returns an untyped result.
 */
package unnamed;

public interface FiveArgFunction extends kotlin.Function {
    Object invokeWith(Object first, Object second, Object third, Object fourth, Object fifth);
}
