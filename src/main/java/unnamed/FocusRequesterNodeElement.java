package unnamed;

import java.lang.invoke.VarHandle;

/**
 * A stateless, singleton modifier element. Each `create` builds a Producer node and delegates to a
 * Future that wraps a two-argument reference to the node's own `onFocusStateChange`. Equality is
 * by identity and the hash is constant, so every use of INSTANCE counts as the same element.
 */
final class FocusRequesterNodeElement extends ModifierNodeElement {

    public static final FocusRequesterNodeElement INSTANCE = new FocusRequesterNodeElement();

    @Override
    public final ModifierNode create() {
        Producer node = new Producer();
        // Arity 2 matches the previous and new FocusState parameters named in the signature
        // string.
        MethodReference reference = new MethodReference(2, node, Producer.class, "onFocusStateChange",
                "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0,
                0);
        Future future = new Future(0, reference, 9);
        // The Future is delegated to and also kept as `eventNode`, so the node can reach it
        // directly later.
        node.delegate(future);
        node.eventNode = future;
        // Publishes `eventNode` before the node is returned.
        VarHandle.storeStoreFence();
        return node;
    }

    @Override
    public final void update(ModifierNode node) {
        // The element has no fields, so there is nothing to copy onto an existing node.
        Producer producer = (Producer) node;
    }

    @Override
    public final int hashCode() {
        return 1019320052;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    public FocusRequesterNodeElement() {
    }
}
