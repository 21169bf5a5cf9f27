/*
 * Supplies an Executor that posts work to a Handler bound to the main Looper, so submitted tasks
 * run on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.VarHandle;
import java.util.concurrent.Executor;

public final class MainExecutorProvider extends LookupAccess {
    @Override
    public final Executor getExecutor() {
        HandlerExecutor executor = new HandlerExecutor(0);
        executor.target = new Handler(Looper.getMainLooper());
        // The fence orders the write of target before the executor reference is returned and
        // possibly shared with other threads.
        VarHandle.storeStoreFence();
        return executor;
    }
}
