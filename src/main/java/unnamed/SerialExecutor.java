/*
 * Runs submitted tasks one at a time on delegate. execute queues a wrapper, and the wrapper calls
 * scheduleNext when its task finishes or throws. scheduleNext polls the next wrapper and hands it
 * to delegate. tasks, active and lock must be assigned before use, since the constructor sets only
 * mode. The modes differ only in add versus offer, an early null check on the runnable, and
 * casting delegate to ExecutorService in mode 0.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {

    public ArrayDeque tasks;
    public Runnable active;
    public Executor delegate;
    public Object lock;
    public final int mode;

    /**
     * active records the wrapper now on delegate. When the poll comes back empty it is cleared, so
     * the next execute call restarts the queue.
     */
    public final void scheduleNext() {
        if (mode == 0) {
            synchronized (lock) {
                Runnable task = (Runnable) tasks.poll();
                active = task;
                if (task != null) {
                    ((ExecutorService) delegate).execute(task);
                }
            }
        } else {
            synchronized (lock) {
                Runnable task = (Runnable) tasks.poll();
                active = task;
                if (task != null) {
                     Executor executor = delegate;
                     executor.execute(task);
                }
            }
        }
    }

    public SerialExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        if (mode == 0) {
            synchronized (lock) {
                ArrayDeque queue = tasks;
                // The finally block moves the queue on even when a task throws, so one failing
                // task does not stall the ones behind it.
                Runnable task = () -> { try { runnable.run(); } finally { scheduleNext(); } };
                VarHandle.storeStoreFence();
                queue.add(task);
                // A task is started here only when nothing is running. Otherwise the running
                // wrapper's scheduleNext picks it up later.
                if (active == null) {
                    scheduleNext();
                }
            }
        } else {
            runnable.getClass();
            synchronized (lock) {
                ArrayDeque queue = tasks;
                Runnable task = () -> { try { runnable.run(); } finally { scheduleNext(); } };
                VarHandle.storeStoreFence();
                queue.offer(task);
                if (active == null) {
                    scheduleNext();
                }
            }
        }
    }
}
