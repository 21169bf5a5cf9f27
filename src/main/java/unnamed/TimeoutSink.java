/*
 * Byte sink that works in one of two ways. Variant 0 wraps another TimeoutSink and surrounds each
 * write, flush and close with watchdog enter and exit calls, turning a fired timeout into
 * watchdog.timeoutException. Any other variant writes to an OutputStream: it checks the watchdog
 * before each segment and removes bytes from the buffer as they are written. timeout returns
 * watchdog for both. target's type must match variant, and target and watchdog must be set before
 * any call.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class TimeoutSink implements ByteSink {
    public final int variant;
    public Object target;
    public WatchdogTimeout watchdog;

    public TimeoutSink(int i) {
        this.variant = i;
    }

    @Override // unnamed.ByteSink
    public final Timeout timeout() {
        switch (this.variant) {
            case 0:
            default:
                return this.watchdog;
        }
    }

    @Override // unnamed.ByteSink
    public final void close() throws IOException {
        switch (this.variant) {
            case 0:
                WatchdogTimeout watchdog = this.watchdog;
                TimeoutSink sink = (TimeoutSink) this.target;
                watchdog.enter();
                try {
                    try {
                        sink.close();
                    } catch (IOException e) {
                        // If exit reports that the timeout fired, the IOException is replaced by
                        // timeoutException(e); otherwise the original exception is rethrown.
                        if (watchdog.exit()) {
                            throw watchdog.timeoutException(e);
                        }
                        throw e;
                    }
                } catch (Throwable th) {
                    watchdog.exit();
                    throw th;
                }
                // Even when close succeeds, a timeout that fired during the call is raised as
                // timeoutException(null).
                if (watchdog.exit()) {
                    throw watchdog.timeoutException(null);
                }
                return;
            default:
                ((OutputStream) this.target).close();
                return;
        }
    }

    @Override // unnamed.ByteSink
    public final void write(SegmentBuffer buffer, long j) throws IOException {
        switch (this.variant) {
            case 0:
                // The requested count j is checked against buffer.size before anything is written.
                BoundsUtils.checkOffsetAndCount(buffer.size, 0L, j);
                // Each pass forwards one chunk under its own enter and exit, so the timeout
                // applies to each chunk rather than to the whole count.
                while (j > 0) {
                    Segment segment = buffer.head;
                    // getClass() throws NullPointerException at once if the buffer has no head
                    // segment.
                    segment.getClass();
                    // Collect up to 64 KiB of segments, but no more than the requested count.
                    long j2 = 0;
                    while (true) {
                        // Whole segment lengths are added until the sum reaches 65536 or covers j,
                        // so the sum can pass 65536 by part of a segment. With 8192-byte segments
                        // and j 100000, the first pass takes 65536 bytes and the second takes
                        // 34464.
                        if (j2 < 65536) {
                            j2 += segment.limit - segment.pos;
                            if (j2 >= j) {
                                j2 = j;
                                break;
                            } else {
                                segment = segment.next;
                                segment.getClass();
                            }
                        } else {
                            break;
                        }
                    }
                    WatchdogTimeout watchdog = this.watchdog;
                    TimeoutSink sink = (TimeoutSink) this.target;
                    watchdog.enter();
                    try {
                        try {
                            sink.write(buffer, j2);
                        } catch (IOException e) {
                            if (watchdog.exit()) {
                                throw watchdog.timeoutException(e);
                            }
                            throw e;
                        }
                    } catch (Throwable th) {
                        watchdog.exit();
                        throw th;
                    }
                    // A successful write is still reported as a timeout if the watchdog fired
                    // during it.
                    if (watchdog.exit()) {
                        throw watchdog.timeoutException(null);
                    }
                    // The wrapped sink removes the bytes it writes from buffer, so the next pass
                    // starts from the new head.
                    j -= j2;
                }
                return;
            default:
                BoundsUtils.checkOffsetAndCount(buffer.size, 0L, j);
                while (j > 0) {
                    // Checking the watchdog before each segment lets a deadline stop a long write
                    // between segments.
                    this.watchdog.throwIfReached();
                    Segment segment2 = buffer.head;
                    segment2.getClass();
                    // At most the rest of the head segment is written. For example, pos 100, limit
                    // 8192 and j 5000 write 5000 bytes and leave the segment in place.
                    int iMin = (int) Math.min(j, segment2.limit - segment2.pos);
                    ((OutputStream) this.target).write(segment2.data, segment2.pos, iMin);
                    int i = segment2.pos + iMin;
                    segment2.pos = i;
                    long j3 = iMin;
                    j -= j3;
                    // buffer.size drops by the same amount as pos advances, so it keeps matching
                    // the unread bytes.
                    buffer.size -= j3;
                    if (i == segment2.limit) {
                        // A fully consumed segment is unlinked, its successor becomes the head,
                        // and the old segment goes to ChunkPool.recycle.
                        buffer.head = segment2.remove();
                        ChunkPool.recycle(segment2);
                    }
                }
                return;
        }
    }

    @Override // unnamed.ByteSink
    public final void flush() throws IOException {
        switch (this.variant) {
            // flush brackets the wrapped flush with enter and exit in the same way as close.
            case 0:
                WatchdogTimeout watchdog = this.watchdog;
                TimeoutSink sink = (TimeoutSink) this.target;
                watchdog.enter();
                try {
                    try {
                        sink.flush();
                    } catch (IOException e) {
                        if (watchdog.exit()) {
                            throw watchdog.timeoutException(e);
                        }
                        throw e;
                    }
                } catch (Throwable th) {
                    watchdog.exit();
                    throw th;
                }
                if (watchdog.exit()) {
                    throw watchdog.timeoutException(null);
                }
                return;
            default:
                ((OutputStream) this.target).flush();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.variant) {
            case 0:
                return "AsyncTimeout.sink(" + ((TimeoutSink) this.target) + ")";
            default:
                return "sink(" + ((OutputStream) this.target) + ")";
        }
    }
}
