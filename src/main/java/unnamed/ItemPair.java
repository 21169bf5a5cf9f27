/*
 * Mutable holder pairing an anchor with an extent.
 */
package unnamed;

public final class ItemPair {
    public Anchor anchor;
    public Extent extent;
}
