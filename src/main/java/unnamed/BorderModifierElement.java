/*
 * Describes a border of a given width, brush and shape as a node element: create builds a
 * BorderNode wired to a cache-draw child, and update copies changed values onto an existing node.
 * Equality and hashing cover all three properties, so two elements with equal values compare equal
 * and hash alike. Each property change in update invalidates the cached drawing, and a shape
 * change also calls CommonUtils.invalidateNode on the node.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class BorderModifierElement extends NodeElement {
    public float width;
    public PaintBrush brush;
    public OutlineShape shape;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BorderModifierElement) {
                BorderModifierElement borderModifierElement = (BorderModifierElement) other;
                if (FloatUtils.equal(this.width, borderModifierElement.width)) {
                    if (ObjectUtils.areEqual(this.brush, borderModifierElement.brush)) {
                        if (ObjectUtils.areEqual(this.shape, borderModifierElement.shape)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (widthHash * 31 + brushHash) * 31 + shapeHash; brush and shape must be
        // non-null, or hashCode throws NullPointerException.
        return this.shape.hashCode() + ((this.brush.hashCode() + (Float.hashCode(this.width) * 31)) * 31);
    }

    @Override
    public final UiNode create() {
        float currentWidth = this.width;
        PaintBrush brush = this.brush;
        OutlineShape shape = this.shape;
        BorderNode borderNode = new BorderNode();
        borderNode.width = currentWidth;
        borderNode.brush = brush;
        borderNode.shape = shape;
        // NodeTag variant 13 points back at the border node and is handed, with a new empty
        // DrawCache, to the cache-draw node.
        NodeTag nodeTag = new NodeTag(13);
        nodeTag.target = borderNode;
        VarHandle.storeStoreFence();
        DrawCache drawCache = new DrawCache();
        CacheDrawNode cacheDrawNode = new CacheDrawNode(drawCache, nodeTag);
        // The cache-draw node is both delegated to and kept in drawCacheNode, so update can reach
        // it to invalidate the cache.
        borderNode.delegate(cacheDrawNode);
        borderNode.drawCacheNode = cacheDrawNode;
        VarHandle.storeStoreFence();
        return borderNode;
    }

    @Override
    public final void update(UiNode node) {
        BorderNode borderNode = (BorderNode) node;
        float newWidth = this.width;
        CacheDrawNode cacheDrawNode = borderNode.drawCacheNode;
        if (!FloatUtils.equal(borderNode.width, newWidth)) {
            borderNode.width = newWidth;
            cacheDrawNode.invalidateDrawCache();
        }
        if (!ObjectUtils.areEqual(borderNode.brush, this.brush)) {
            borderNode.brush = this.brush;
            cacheDrawNode.invalidateDrawCache();
        }
        // A shape change invalidates the node itself as well as its draw cache, unlike width and
        // brush changes.
        if (!ObjectUtils.areEqual(borderNode.shape, this.shape)) {
            borderNode.shape = this.shape;
            cacheDrawNode.invalidateDrawCache();
            CommonUtils.invalidateNode(borderNode);
        }
    }

    @Override
    public final String toString() {
        String widthText = FloatUtils.format(this.width);
        PaintBrush brush = this.brush;
        OutlineShape shape = this.shape;
        return "BorderModifierNodeElement(width=" + widthText + ", brush=" + brush + ", shape=" + shape + ")";
    }
}
