/*
 * Lifecycle observer whose target means something different for each kind. Kind 0 treats target as
 * an ms1: it copies the event's a() value into r and, when c is set, into each entry of g before
 * calling b on that entry. Kind 1 sets a ForegroundHolder's flag on start and clears it on stop.
 * Any other kind schedules a boot restore for a Context on resume. Events not named for a kind are
 * ignored.
 */
package unnamed;

import android.content.Context;

public final class LifecycleEventHandler implements sg1 {
    public Object target;
    public final int kind;

    public LifecycleEventHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void n(ug1 owner, lg1 event) {
        switch (this.kind) {
            case 0: {
                ms1 controller = (ms1) this.target;
                controller.r = event.a();
                if (controller.c != null) {
                    for (tr1 entry : (Iterable<tr1>) controller.g) {
                        entry.g = event.a();
                        entry.b();
                    }
                }
                return;
            }
            case 1: {
                ForegroundHolder holder = (ForegroundHolder) this.target;
                if (event == lg1.ON_START) {
                    holder.foreground = true;
                } else if (event == lg1.ON_STOP) {
                    holder.foreground = false;
                }
                return;
            }
            default: {
                Context context = (Context) this.target;
                if (event == lg1.ON_RESUME) {
                    WirelessDebuggingManager.scheduleBootRestore(context);
                }
                return;
            }
        }
    }
}
