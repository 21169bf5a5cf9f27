/*
 * A BaseNode subclass that adds no members, so it behaves exactly as a plain BaseNode.
 */
package unnamed;

public final class PlaceholderNode extends BaseNode {}
