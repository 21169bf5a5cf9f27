/*
 * Holds a shape and a shadow, compares and hashes by both, and builds or updates an ns2 node from
 * them: g creates a fresh node carrying both values, while h copies them onto an existing node and
 * resets node.t to null only when either value differs from what the node held.
 */
package unnamed;

public final class SimpleDropShadowElement extends ro1 {
    public hp2 shape;
    public yo2 shadow;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SimpleDropShadowElement) {
            SimpleDropShadowElement that = (SimpleDropShadowElement) other;
            if (!m81.f(this.shape, that.shape)) {
                return false;
            }
            if (m81.f(this.shadow, that.shadow)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final lo1 g() {
        hp2 shape = this.shape;
        yo2 shadow = this.shadow;
        ns2 node = new ns2();
        node.r = shape;
        node.s = shadow;
        return node;
    }

    @Override
    public final void h(lo1 lo) {
        ns2 node = (ns2) lo;
        hp2 shape = this.shape;
        yo2 shadow = this.shadow;
        if (!m81.f(node.r, shape) || !m81.f(node.s, shadow)) {
            node.t = null;
        }
        node.r = shape;
        node.s = shadow;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here; the result is 31 times the shape hash plus the shadow
        // hash.
        return this.shadow.hashCode() + (this.shape.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SimpleDropShadowElement(shape=" + this.shape + ", shadow=" + this.shadow + ")";
    }
}
