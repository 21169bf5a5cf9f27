/*
 * ro1 element carrying two rt0 handlers into an fb1 node. g builds a fresh node and h refreshes an
 * existing one, both assigning first to r and second to s.
 */
package unnamed;

final class FunctionPairElement extends ro1 {
    public final rt0 first;
    public final rt0 second;

    public FunctionPairElement(rt0 first, rt0 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final lo1 g() {
        fb1 node = new fb1();
        node.r = this.first;
        node.s = this.second;
        return node;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        boolean equalsResult = o instanceof FunctionPairElement;
        if (!equalsResult) {
            return false;
        }
        FunctionPairElement other = (FunctionPairElement) o;
        rt0 otherFirst = other.first;
        // Handlers are compared by reference, so distinct handler objects make elements unequal
        // even if they behave alike.
        if (this.first != otherFirst) {
            return false;
        }
        rt0 otherSecond = other.second;
        if (this.second != otherSecond) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null handler contributes 0. Example: hashes 2 and 3 give 2*31 + 3 = 65. Identical
        // references yield identical hashes, consistent with the reference test in equals.
        rt0 firstHandler = this.first;
        int hashCode1 = 0;
        int hc = firstHandler != null ? firstHandler.hashCode() : 0;
        hc *= 31;
        rt0 secondHandler = this.second;
        if (secondHandler != null) {
            hashCode1 = this.second.hashCode();
        }
        return hc + hashCode1;
    }

    @Override
    public final void h(lo1 modifierNode) {
        // Assigns the same fields as g, so an updated node matches a freshly built one.
        fb1 node = (fb1) modifierNode;
        node.r = this.first;
        node.s = this.second;
    }
}
