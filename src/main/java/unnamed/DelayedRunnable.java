package unnamed;

import com.alberia.app.FloatingWindowService;

/**
 * Delayed work posted on the floating window's handler; kind 2 hides the window when nothing
 * touched it for the delay.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public FloatingWindowService service;

    public DelayedRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            service.hideFloatingWindow2();
        }
    }
}
