/*
 * Applies semantics to a qn2 receiver for one of two control kinds chosen by branch. Branch 0 sets
 * role 3 and a selected flag from enabled, and any other branch sets role 2 and a toggle state
 * built from enabled by py0.m. Both branches mark the receiver disabled unless reverse is true.
 */
package unnamed;

public final class AccessibilityToggleAction implements ContinuationCallback {

    public final int branch;
    public boolean enabled;
    public boolean reverse;

    public AccessibilityToggleAction(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = branch;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                boolean on = enabled;
                boolean reversed = reverse;
                qn2 receiver = (qn2) obj;
                // getClass() serves as a null check, so a null receiver throws
                // NullPointerException before any setter runs.
                receiver.getClass();
                SemanticsSetters.setRole(receiver, 3);
                SemanticsSetters.setSelected(receiver, on);
                // With reverse false the receiver is marked disabled; for example, enabled=true
                // and reverse=false on branch 0 give a selected but disabled item.
                if (!reversed) {
                    SemanticsSetters.setDisabled(receiver);
                }
                return unit;
            }
            default: {
                boolean on = enabled;
                boolean reversed = reverse;
                qn2 receiver = (qn2) obj;
                receiver.getClass();
                SemanticsSetters.setRole(receiver, 2);
                SemanticsSetters.setToggleState(receiver, py0.m(on));
                if (!reversed) {
                    SemanticsSetters.setDisabled(receiver);
                }
                return unit;
            }
        }
    }
}
