/*
 * A single function class whose kind, fixed at construction, selects an action against the
 * KeyHandler in owner. Kind 0 builds a ViewBinder for the given scope, kind 1 runs or posts a
 * block on the owner's handler thread, and kind 2 moves focus. Kinds 3 to 8 and every other value
 * return one of the owner's services. owner must be assigned before apply is called.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.VarHandle;
import java.util.concurrent.atomic.AtomicReference;

public final class OwnerAccessFunction implements ContinuationCallback {
    public final int kind;
    public KeyHandler owner;

    public OwnerAccessFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Looper mainLooper = null;
        w93 unit = w93.a;
        KeyHandler owner = this.owner;
        switch (i) {
            case 0:
                b80 coroutineScope = (b80) obj;
                // The binder is tied to the owner, the owner's text input service and the given
                // scope, with an empty session reference. The fence publishes these stores before
                // the binder is returned.
                ViewBinder binder = new ViewBinder();
                binder.owner = owner;
                binder.textInputService = owner.getTextInputService();
                binder.coroutineScope = coroutineScope;
                binder.sessionRef = new AtomicReference<>(null);
                VarHandle.storeStoreFence();
                return binder;
            case 1:
                ActionFunction block = (ActionFunction) obj;

                Handler handler = owner.getHandler();
                if (handler != null) {
                    mainLooper = handler.getLooper();
                }
                // Run directly on the owner's thread, otherwise post it to the owner's handler
                if (mainLooper == Looper.myLooper()) {
                    block.invoke();
                } else {
                    Handler handler2 = owner.getHandler();
                    if (handler2 != null) {
                        // The block is wrapped in an ActionTask of kind 0 so it can be posted as a
                        // Runnable.
                        ActionTask task = new ActionTask(0);
                        task.action = block;
                        VarHandle.storeStoreFence();
                        handler2.post(task);
                    }
                }

                return unit;
            case 2:
                FocusRequest it = (FocusRequest) obj;
                ((FocusControllerImpl) owner.getFocusOwner()).moveFocus(it.value, false);
                return unit;
            case 3:
                // These branches only cast the argument to w52 and return an owner property. Any
                // kind outside 0 to 8 returns the pointer icon service.
                w52 it2 = (w52) obj;
                return owner.getSavedStateRegistry();
            case 4:
                w52 it3 = (w52) obj;
                return owner.getScrollCaptureInProgress();
            case 5:
                w52 it4 = (w52) obj;
                return owner.getInputModeManager();
            case 6:
                w52 it5 = (w52) obj;
                return owner.getTextInputService();
            case 7:
                w52 it6 = (w52) obj;
                return owner.getSoftwareKeyboardController();
            case 8:
                w52 it7 = (w52) obj;
                return owner.getTextToolbar();
            default:
                w52 it8 = (w52) obj;
                return owner.getPointerIconService();
        }
    }
}
