/*
 * Composable body that shows a warning dialog about pausing system apps, with an accept button and
 * a dismiss action. Both actions are cached in the composer's slots. The confirm action carries
 * the context, the scope and all five state holders, and is rebuilt whenever context or scope
 * changed. The dismiss action needs only dialogState and is built once.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;

public final class ActivityStopCoroutine implements vt0 {
    public Context context;
    public b80 scope;
    public br1 dialogState;
    public br1 appState;
    public br1 pendingState;
    public br1 listState;
    public br1 resultState;

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        l30 composerValue = (l30) composerArg;
        int changed = (Integer) changedArg;
        // dirty is false only when the low two bits of changed equal 2: changed 6 gives false,
        // changed 7 gives true.
        boolean dirty = (changed & 3) != 2;
        gw0 composer = (gw0) composerValue;
        if (composer.N(changed & 1, dirty)) {
            boolean invalid = composer.h(this.context) | composer.h(this.scope);
            Object confirmAction = composer.K();
            ol empty = k30.a;
            // A new action is stored when either captured input changed or the slot still holds
            // the empty marker k30.a, so an action holding an old context is not reused.
            if (invalid || confirmAction == empty) {
                PauseAppConfirmAction action = new PauseAppConfirmAction();
                confirmAction = action;
                action.d = this.context;
                action.e = this.dialogState;
                action.f = this.appState;
                action.g = this.scope;
                action.h = this.pendingState;
                action.i = this.listState;
                action.j = this.resultState;
                // The fence keeps the field writes ahead of publishing the action into the slot.
                VarHandle.storeStoreFence();
                composer.h0(confirmAction);
            }

            gt0 onConfirm = (gt0) confirmAction;
            Object dismissAction = composer.K();
            if (dismissAction == empty) {
                ActionLambda action = new ActionLambda(4);
                dismissAction = action;
                action.e = this.dialogState;
                VarHandle.storeStoreFence();
                composer.h0(dismissAction);
            }

            UiComponents.warningDialog("⚠️ 注意，暂停系统应用是极其危险的操作，会导致黑屏、死机、无法开机等可怕的事情，你确保你能接受这些可怕后果，再进行操作。", onConfirm, (gt0) dismissAction, null, "接受", composer, 221574, 8);
        } else {
            composer.Q();
        }

        return w93.a;
    }
}
