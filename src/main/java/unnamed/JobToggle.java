/*
 * Runs one of three actions on a ServiceBundle, chosen at construction. Actions 0 and 1 restart
 * its window job with a ToggleCoroutine flagged true or false, and any other action sets its
 * config to true.
 */
package unnamed;

public final class JobToggle implements ActionFunction {
    public final int action;
    public ServiceBundle job;

    public JobToggle(int action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        ServiceBundle alarmHandle = this.job;
        switch (i) {
            case 0:
                // Cancelling the running job before launching the new one means a new toggle
                // replaces the old one instead of running beside it.
                Job2 job = alarmHandle.window;
                if (job != null) {
                    job.cancel(null);
                }
                alarmHandle.window = BuildersKt.x(alarmHandle.scope, null, new ToggleCoroutine(alarmHandle, true, null), 3);
                return unit;
            case 1:
                Job2 job2 = alarmHandle.window;
                if (job2 != null) {
                    job2.cancel(null);
                }
                alarmHandle.window = BuildersKt.x(alarmHandle.scope, null, new ToggleCoroutine(alarmHandle, false, null), 3);
                return unit;
            default:
                alarmHandle.config.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
