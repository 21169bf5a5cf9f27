package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A watchdog thread that keeps taking due nodes while holding TimeoutNode.lock and calls
 * `timedOut` on each after releasing the lock. It ends when the taken node is the shared head,
 * after clearing head under the same lock. An InterruptedException is swallowed and the outer loop
 * starts over, so interrupting does not stop the thread.
 */
public final class ObjectPoolWorker extends Thread {
    public ObjectPoolWorker(String str) {
        super(str);
    }

    @Override
    public final void run() {
        while (true) {
            try {
                while (true) {
                    ReentrantLock reentrantLock = TimeoutNode.lock;
                    reentrantLock.lock();
                    TimeoutNode node;
                    try {
                        node = WallpaperUi.takeNextDelayed();
                        // Reaching the head node means there is nothing left to watch.
                        if (node == TimeoutNode.head) {
                            TimeoutNode.head = null;
                            // `head` is cleared while the lock is still held, so other threads see
                            // the cleared value before the thread ends.
                            return;
                        }
                    } finally {
                        // The lock is released in finally, before `timedOut` runs, so the callback
                        // never executes while holding it.
                        reentrantLock.unlock();
                    }
                    // A null result skips the callback and loops back for the next node.
                    if (node != null) {
                        node.timedOut();
                    }
                }
            } catch (InterruptedException e) {
            }
        }
    }
}
