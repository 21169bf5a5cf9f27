/*
 * Callbacks for a PopupLayout, with the branch picked by kind, and this$0 must be set before
 * invoke. Kind 0 updates the popup's scope from an unwrapped measure delegate. Kind 1 stores a new
 * content size and repositions the popup. Any other kind runs an action on the popup's handler
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.VarHandle;
import java.util.Objects;

public final class PopupLayoutAction implements Function1 {
    public PopupLayout this$0;
    public final int kind;

    public PopupLayoutAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                MeasureScopeDelegate unwrap = ((MeasureScopeDelegate) obj).unwrap();
                // A null from unwrap fails here with a NullPointerException rather than inside
                // updateScope.
                Objects.requireNonNull(unwrap);
                PopupLayout popupLayout = this.this$0;
                popupLayout.updateScope(unwrap);
                return unit;
            case 1:
                PopupLayout popupLayout2 = this.this$0;
                popupLayout2.setPopupContentSize_fhxjrPA((PopupSize) obj);
                // The size is stored first, so updatePosition works from the new size.
                popupLayout2.updatePosition();
                return unit;
            default:
                ActionFunction actionFunction = (ActionFunction) obj;
                PopupLayout popupLayout3 = this.this$0;
                Handler handler = popupLayout3.getHandler();
                // The action runs at once when the caller is already on the handler's looper. With
                // no handler, the comparison is against null, so the action runs inline on a
                // thread without a looper and is not run at all on any other thread.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    actionFunction.invoke();
                } else {
                    Handler handler2 = popupLayout3.getHandler();
                    if (handler2 != null) {
                        PostedAction postedAction = new PostedAction(4);
                        postedAction.action = actionFunction;
                        VarHandle.storeStoreFence();
                        handler2.post(postedAction);
                    }
                }
                return unit;
        }
    }
}
