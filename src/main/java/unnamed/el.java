/*
 * Moves work off the calling thread. a gets a ThreadPoolExecutor from cz1.j, builds a bf task of
 * kind 3 holding this object, the callback and that same executor, and submits the task to it.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;
import java.util.concurrent.ThreadPoolExecutor;

public final class el implements qj0 {
    public Context a;

    @Override
    public void a(ar callback) {
        ThreadPoolExecutor executor = cz1.j("EmojiCompatInitializer");
        // Loading runs on the background executor
        bf task = new bf(3);
        task.e = this;
        task.f = callback;
        task.g = executor;
        // The fence orders the three field writes before the task is passed to execute.
        VarHandle.storeStoreFence();
        executor.execute(task);
    }
}
