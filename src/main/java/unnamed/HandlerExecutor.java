package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Forwards runnables to a Handler. In mode 0 `target` is the Handler itself, otherwise `target` is
 * WorkManager's task executor, whose main-thread executor posts to its main-looper Handler.
 */
public final class HandlerExecutor implements Executor {

    public Object target;
    public final int mode;

    public HandlerExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                ((Handler) target).post(runnable);
                break;
            default:
                ((androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor) target).getMainThreadExecutor().execute(runnable);
                break;
        }
    }
}
