package unnamed;

public final class GuardedAction implements ActionFunction {

    public final int mode;
    public ActionFunction action;
    public MutableValue flag;

    public GuardedAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object run() {
        int i = mode;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Mode 0 runs the action whenever the flag is false but never sets the flag, so the
            // action can run repeatedly.
            case 0: {
                ActionFunction action = this.action;
                if (!((Boolean) flag.getValue()).booleanValue()) {
                    action.run();
                }
                return unit;
            }
            // Every other mode sets the flag before running the action. A reentrant or later call
            // then sees true and skips, so the action runs at most once until something clears the
            // flag.
            default: {
                ActionFunction action = this.action;
                MutableValue flag = this.flag;
                if (!((Boolean) flag.getValue()).booleanValue()) {
                    flag.setValue(Boolean.TRUE);
                    action.run();
                }
                return unit;
            }
        }
    }
}
