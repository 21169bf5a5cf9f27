/*
 * Creates plain threads named arch_disk_io_N, where N is read from threadCounter and then
 * incremented atomically, so concurrent calls never share a number. threadCounter must be assigned
 * before the first call.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DiskIoThreadFactory implements ThreadFactory {
    public AtomicInteger threadCounter;

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(final Runnable runnable) {
        final Thread thread = new Thread(runnable);
        thread.setName("arch_disk_io_" + this.threadCounter.getAndIncrement());
        return thread;
    }
}
