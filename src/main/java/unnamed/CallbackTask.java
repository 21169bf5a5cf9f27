/*
 * CallbackTask is a Runnable whose kind, fixed by the constructor used, picks its job. The list
 * constructor gives kind 0, which updates every StreamHolder in a copied list according to code.
 * The no-argument constructor gives kind 1, which cancels code on the SystemForegroundService held
 * in callbacks.
 */
package unnamed;

import androidx.work.impl.foreground.SystemForegroundService;

import java.util.ArrayList;
import java.util.List;

public final class CallbackTask implements Runnable {
    public final int kind;
    public Object callbacks;
    public int code;

    /**
     * This path leaves callbacks null and code 0, so a caller must set both before run or the cast
     * in the default branch fails.
     */
    public CallbackTask() {
        this.kind = 1;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                List list = (List) this.callbacks;
                int size = list.size();
                int status = this.code;
                int i = 0;
                // Only code 1 marks each holder's state TRUE and gives its writer a fresh
                // FlagHolder(true); any other code points every writer at the shared
                // VideoWallpaperUtils.stateHolder.
                if (status != 1) {
                    while (i < size) {
                        ((StreamHolder) list.get(i)).writer.target = VideoWallpaperUtils.stateHolder;
                        i++;
                    }
                    return;
                }
                while (i < size) {
                    StreamHolder callbackHolder = (StreamHolder) list.get(i);
                    callbackHolder.state.setValue(Boolean.TRUE);
                    callbackHolder.writer.target = new FlagHolder(true);
                    i++;
                }
                return;
            default:
                ((SystemForegroundService) this.callbacks).h.cancel(this.code);
                return;
        }
    }

    public CallbackTask(List list, int code, Throwable throwable) {
        this.kind = 0;
        MathUtils.checkNotNull(list, "initCallbacks cannot be null");
        // Copying means later changes to the caller's list do not alter which holders run visits.
        this.callbacks = new ArrayList(list);
        this.code = code;
    }
}
