/*
 * Base for a timed task that can sit in a timer heap, ordered by its `delayNanos` time. `schedule`
 * inserts the task into a `TimedState` heap under both locks, after clamping its time against the
 * heap's earliest entry and stored timestamp. `dispose` removes the task from the heap and
 * switches its `heap` field to a removed marker. Once that marker is set, `schedule` and `setHeap`
 * both refuse the task, so disposal is final.
 */
package unnamed;

public abstract class DelayedTask implements Runnable, Comparable, Disposable {
    /**
     * Holds the heap the task was given, or the removed marker once disposed. It is volatile
     * because `setHeap` reads and writes it without taking the task's lock.
     */
    private volatile Object heap = null;
    public long delayNanos;
    /**
     * Position inside the heap, used by `removeAt`. It is -1 until the heap assigns one.
     */
    public int heapIndex;

    public DelayedTask(long delayNanos) {
        this.delayNanos = delayNanos;
        this.heapIndex = -1;
    }

    @Override
    public final void dispose() {
        // The task's own lock is taken before the heap's lock. `schedule` uses the same order, so
        // the two cannot deadlock against each other.
        synchronized (this) {
            Object current = this.heap;
            Symbol removed = AppUtils2.stateRemovedTask;
            if (current != removed) {
                TimedState timedState = current instanceof TimedState ? (TimedState) current : null;
                if (timedState != null) {
                    // Remove this task from the heap it still belongs to.
                    synchronized (timedState) {
                        // The field is re-read under the heap lock because the first read happened
                        // before that lock was held. The removal runs only when the current value
                        // is a `LockedHeap`.
                        Object heapNow = this.heap;
                        if ((heapNow instanceof LockedHeap ? (LockedHeap) heapNow : null) != null) {
                            timedState.removeAt(this.heapIndex);
                        }
                    }
                }
                // The marker is set whether or not a heap removal happened, so disposing twice
                // does nothing the second time.
                this.heap = removed;
            }
        }
    }

    // Returns 0 when added, 1 when the task state flag is set, 2 when this task was already disposed.
    public final int schedule(long now, TimedState timedState, TaskState taskState) {
        synchronized (this) {
            if (this.heap == AppUtils2.stateRemovedTask) {
                return 2;
            }
            synchronized (timedState) {
                DelayedTask[] entries = timedState.entries;
                DelayedTask firstTask = entries != null ? entries[0] : null;
                int flag = TaskState.flag;
                // A nonzero volatile int in `taskState` means the task is not added. The method
                // then returns 1 without touching the heap or this task's time.
                boolean completed = UnsafeAccess.INSTANCE.getIntVolatile(taskState, TaskState.offset) != 0;
                if (!completed) {
                    // An empty heap simply records `now` as its timestamp.
                    if (firstTask == null) {
                        timedState.timestamp = now;
                    } else {
                        long firstTime = firstTask.delayNanos;
                        // The base time becomes the earliest of `now` and the first entry's time.
                        // It is then raised to the stored timestamp if that is later, and the
                        // timestamp advances to the result. Comparisons subtract first so they
                        // still hold when the long values wrap. For example, with a first entry at
                        // 100, now 150 and timestamp 120, the base becomes 100 and then 120, and
                        // the timestamp stays 120.
                        if (firstTime - now < 0) {
                            now = firstTime;
                        }
                        long timestamp = timedState.timestamp;
                        if (now - timestamp > 0) {
                            timedState.timestamp = now;
                        } else {
                            now = timestamp;
                        }
                    }
                    // A task whose time is before the base is moved up to it. Continuing the
                    // example, a task at 110 is set to 120 before `timedState.add`.
                    if (this.delayNanos - now < 0) {
                        this.delayNanos = now;
                    }
                    timedState.add(this);
                }
                return completed ? 1 : 0;
            }
        }
    }

    @Override
    public final int compareTo(Object obj) {
        // Orders by the sign of the difference rather than by direct comparison, matching the
        // wrap-tolerant checks in `schedule`.
        long difference = this.delayNanos - ((DelayedTask) obj).delayNanos;
        if (difference > 0) {
            return 1;
        }
        return difference < 0 ? -1 : 0;
    }

    public final void setHeap(TimedState timedState) {
        Object obj = this.heap;
        // A disposed task keeps its marker; the requirement failure is only logged and the heap is
        // not assigned.
        if (obj == AppUtils2.stateRemovedTask) {
            Logger2.log("Failed requirement.");
        } else {
            this.heap = timedState;
        }
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.delayNanos + "]";
    }
}
