/*
 * Compares, hashes and builds modifier nodes from two fields, a jp2 shape and a gt0 provider. g
 * creates a fresh f61 carrying both values. h copies them onto an existing f61 and then calls
 * l81.A on it.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class PairNodeElement extends ro1 {
    public jp2 first;
    public gt0 second;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PairNodeElement)) {
            return false;
        }
        PairNodeElement other = (PairNodeElement) obj;
        if (!m81.f(this.first, other.first)) {
            return false;
        }
        if (!m81.f(this.second, other.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final lo1 g() {
        jp2 shape = this.first;
        gt0 borderProvider = this.second;
        // These getClass calls throw NullPointerException if either field is null, before any node
        // is built.
        shape.getClass();
        borderProvider.getClass();
        f61 node = new f61();
        node.r = shape;
        node.s = borderProvider;
        node.u = i93.d();
        // w starts as NaN and u starts from i93.d() on every freshly created node.
        node.w = Float.NaN;
        VarHandle.storeStoreFence();
        return node;
    }

    @Override
    public final void h(lo1 modifierNode) {
        f61 node = (f61) modifierNode;
        node.getClass();
        jp2 shape = this.first;
        shape.getClass();
        node.r = shape;
        gt0 borderProvider = this.second;
        borderProvider.getClass();
        node.s = borderProvider;
        l81.A(node);
    }

    public final int hashCode() {
        // For example, first hashing to 2 and second to 3 gives 3 + 2 * 31 = 65.
        return this.second.hashCode() + (this.first.hashCode() * 31);
    }
}
