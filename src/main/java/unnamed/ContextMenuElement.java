/*
 * Builds a modifier node that opens a context menu from pointer input, and later refreshes it.
 * create puts a StateHolderOwner together from three parts: the content lambda, a BooleanState for
 * the menu, and a suspend pointer node. That node's handler holds the owner as its state, so
 * gestures call back into the same node. update changes only the content on a node that already
 * exists. equals compares content by reference.
 */
package unnamed;

import java.lang.invoke.VarHandle;

final class ContextMenuElement extends DropShadowElementBase {
    public Function2 content;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContextMenuElement)) {
            return false;
        }
        return this.content == ((ContextMenuElement) obj).content;
    }

    @Override
    public final Modifier2 create() {
        Function2 function2 = this.content;
        StateHolderOwner stateHolderOwner = new StateHolderOwner();
        stateHolderOwner.content = function2;
        CommandRunner commandRunner = CommandRunner.statePolicy;
        stateHolderOwner.menuState = new BooleanState(null, commandRunner);
        // pointer handler 11 opens the menu through tryShowContextMenu
        PointerHandler handler = new PointerHandler(11);
        handler.state = stateHolderOwner;
        // The fence makes the handler's state write visible before the handler is handed to the
        // pointer node.
        VarHandle.storeStoreFence();
        PointerTag defaultTag = PointerInputHelper.defaultTag;
        // The owner delegates its pointer input to this node, so the owner and the handler refer
        // to each other.
        stateHolderOwner.addDelegate(new SuspendPointerNode(null, null, null, handler));
        VarHandle.storeStoreFence();
        return stateHolderOwner;
    }

    /**
     * Only content is copied onto the node; the menu state and pointer node made in create stay in
     * place.
     */
    @Override
    public final void update(Modifier2 modifier2) {
        ((StateHolderOwner) modifier2).content = this.content;
    }

    @Override
    public final int hashCode() {
        Function2 function2 = this.content;
        // A null content hashes to 0. This matches equals, where two null contents compare equal.
        if (function2 != null) {
            return function2.hashCode();
        }
        return 0;
    }

    public ContextMenuElement() {}
}
