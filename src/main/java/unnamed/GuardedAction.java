package unnamed;

/**
 * Function0 that runs action only while flag holds false. Mode 0 only checks the flag and never
 * changes it. Any other mode sets the flag to TRUE before running, so the action runs at most once
 * until the flag is reset elsewhere.
 */
public final class GuardedAction implements kotlin.jvm.functions.Function0 {

    public final int mode;
    public kotlin.jvm.functions.Function0 action;
    public MutableValue flag;

    public GuardedAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        int i = mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0: {
                kotlin.jvm.functions.Function0 action = this.action;
                if (!((Boolean) flag.getValue()).booleanValue()) {
                    action.invoke();
                }
                return unit;
            }
            default: {
                kotlin.jvm.functions.Function0 action = this.action;
                MutableValue flag = this.flag;
                if (!((Boolean) flag.getValue()).booleanValue()) {
                    // Because the flag is set before invoking, a re-entrant call made from inside
                    // action already sees TRUE and does nothing.
                    flag.setValue(Boolean.TRUE);
                    action.invoke();
                }
                return unit;
            }
        }
    }
}
