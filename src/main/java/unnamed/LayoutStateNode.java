/*
 * A layout modifier node that, during measurement, attaches a StateBinding holding its current
 * NodeState to the parent data and returns it.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class LayoutStateNode extends ModifierNode implements LayoutModifierNode {
    public NodeState state;

    @Override // unnamed.LayoutModifierNode
    public final Object onMeasure(CanvasContext canvasContext, Object obj) {
        LayoutResult layoutResult;
        // An incoming LayoutResult is reused so data already stored on it is kept. Any other
        // object, including null, is replaced by a fresh LayoutResult.
        if (obj instanceof LayoutResult) {
            layoutResult = (LayoutResult) obj;
        } else {
            layoutResult = null;
        }
        if (layoutResult == null) {
            layoutResult = new LayoutResult();
        }
        NodeState state = this.state;
        StateBinding stateBinding = new StateBinding();
        stateBinding.state = state;
        // Publishes the binding's state before the binding is attached to the result.
        VarHandle.storeStoreFence();
        layoutResult.binding = stateBinding;
        return layoutResult;
    }
}
