/*
 * ComposeSpacer subclass that adds no fields or behaviour of its own.
 */
package unnamed;

public final class EmptyNode extends ComposeSpacer {
}
