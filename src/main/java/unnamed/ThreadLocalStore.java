/*
 * Keeps one EventLoop per thread, creating a BlockingEventLoop bound to the calling thread on
 * first use and returning the same one afterwards.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import kotlinx.coroutines.BlockingEventLoop;
import kotlinx.coroutines.EventLoop;

public abstract class ThreadLocalStore {
    public static final ThreadLocal localHolder;

    // 静态初始化块， 静态初始化器(static initializer)
    static {
        localHolder = new ThreadLocal<>();
    }

    /**
     * No locking is needed because each thread sees only its own ThreadLocal slot. A second call
     * on the same thread returns the loop the first call stored.
     */
    public static EventLoop currentOrCreate() {
        ThreadLocal holder = localHolder;
        EventLoop ntls = (EventLoop) holder.get();

        // ThreadLocal 首次使用，就将初始化
        if (ntls == null) {
            Thread curr = Thread.currentThread();
            BlockingEventLoop loop = new BlockingEventLoop(curr);
            ntls = loop;
            VarHandle.storeStoreFence();
            holder.set(ntls);
        }
        return ntls;
    }
}
