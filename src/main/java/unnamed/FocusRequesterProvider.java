/*
 * Provides either a focus state or the bounds of the focused area for a `FocusHost`, depending on
 * a fixed id. Id 0 returns the owner's state directly. Any other id checks the owner's node and
 * returns a rectangle from it, or from the active focus node, or null.
 */
package unnamed;

public final class FocusRequesterProvider implements ActionFunction {

    /**
     * Must be set before `get` is called; both branches dereference it.
     */
    public FocusHost owner;
    public final int id;

    @Override
    public final Object get() {
        FocusHost focusHost = this.owner;
        switch (this.id) {
            case 0:
                return focusHost.state;
            default:
                Future future = focusHost.node;
                // A detached node yields null without querying focus status.
                boolean attached = ((NodeBase) future).node.attached;
                Rect2 rect = null;
                if (attached) {
                    FocusStatus focusStatus = future.focusStatus();
                    // When the node's focus status is active, its own rectangle is computed with
                    // no reference coordinates. When it is attached but not active, the rectangle
                    // comes from the focus owner's active node, measured against this node's
                    // coordinates. In every other case the result stays null.
                    if (focusStatus.isAttached()) {
                        if (focusStatus.isActive()) {
                            rect = future.computeRect(null);
                        } else {
                            Future activeNode = ((FocusOwner) ((KeyHandler) CollectionsKt.findOwner(future)).getFocusOwner()).getActiveNode();
                            if (activeNode != null) {
                                rect = activeNode.computeRect(CollectionsKt.findCoordinates(future));
                            }
                        }
                    }
                }
                return rect;
        }
    }

    public FocusRequesterProvider(int i) {
        this.id = i;
    }
}
