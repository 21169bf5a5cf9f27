/*
 * Cancellation listener whose behaviour depends on kind. For kind 0 it cancels the CancellableTask
 * held in target. For any other kind it resets a TextSelection's drag state through its host.
 * target is public and has to be set, with the type that matches kind, before the signal fires, or
 * the cast fails.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancelCallback implements CancellationSignal.OnCancelListener {
    public final int kind;
    public Object target;

    public CancelCallback(int i) {
        this.kind = i;
    }

    @Override
    public final void onCancel() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((CancellableTask) obj).cancel(null);
                break;
            default:
                TextSelection textSelection = (TextSelection) obj;
                if (textSelection != null) {
                    ContextHost contextHost = textSelection.host;
                    if (contextHost != null) {
                        // dragPosition and dragStart are both reset to the boxed
                        // Objects2.unspecified value, and each is guarded by its own null check on
                        // host.
                        long j = Objects2.unspecified;
                        contextHost.dragPosition.setValue(Objects2.box(j));
                    }
                    ContextHost contextHost2 = textSelection.host;
                    if (contextHost2 != null) {
                        long j2 = Objects2.unspecified;
                        contextHost2.dragStart.setValue(Objects2.box(j2));
                    }
                }
                break;
        }
    }
}
