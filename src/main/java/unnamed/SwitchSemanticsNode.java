package unnamed;

import android.view.autofill.AutofillValue;

import java.lang.invoke.VarHandle;

/**
 * Clickable node that adds toggle semantics. applySemantics publishes checked as the toggle state,
 * marks the data type as toggle, and exposes an autofill toggle value plus a fill handler bound to
 * the receiver.
 */
public final class SwitchSemanticsNode extends ClickTargetNode {

    public boolean checked;
    public xj tint;
    public ClickHandler painter;

    @Override
    public final void applySemantics(qn2 receiver) {
        SemanticsSetters.setToggleState(receiver, py0.m(checked));
        c60.a.getClass();
        SemanticsSetters.setDataType(receiver, FillDataTypes.toggle);
        boolean isChecked = checked;
        // The autofill value wraps checked as read at this call, so it is rebuilt each time
        // semantics are applied.
        SemanticsSetters.setFillValue(receiver, new FillValue(AutofillValue.forToggle(isChecked)));
        FillDataAction fillAction = new FillDataAction(0);
        fillAction.receiver = receiver;
        // The fence publishes the handler's receiver field before the handler is registered on the
        // receiver.
        VarHandle.storeStoreFence();
        SemanticsSetters.setFillHandler(receiver, fillAction);
    }

    public SwitchSemanticsNode(InteractionTracker interactions, LayoutResolver layoutResolver, boolean enabled, boolean focusable, String label, eg2 role, ActionFunction onClick) {
        super(interactions, layoutResolver, enabled, focusable, label, role, onClick);
    }
}
