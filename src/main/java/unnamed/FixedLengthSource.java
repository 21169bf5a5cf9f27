/*
 * Reads an HTTP body of known length and counts bytesRemaining down on each read. It marks itself
 * closed once the count reaches zero. If the stream ends before the count is used up, read marks
 * the connection's carrier failed, closes, and throws ProtocolException. close tries to discard
 * any unread bytes through HexUtils.discard. If that fails or throws IOException, it marks the
 * carrier failed instead.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

public final class FixedLengthSource extends GuardedSource {
    public final HttpStreamCodec connection;
    public long bytesRemaining;

    public FixedLengthSource(HttpStreamCodec codec, long remaining) {
        super(codec);
        this.connection = codec;
        this.bytesRemaining = remaining;
        // A zero-length body is marked closed at construction, so nothing is read for it.
        if (remaining == 0) {
            markClosed();
        }
    }

    @Override
    public final long read(EncodingBuilder encodingBuilder, long byteCount) {
        try {
            encodingBuilder.getClass();
            // A read after close goes to Check.fail rather than reading from the stream.
            if (!(!this.closed)) {
                Check.fail("closed");
                return 0L;
            }
            long remaining = this.bytesRemaining;
            // Zero remaining means end of body, reported as -1 without another read.
            if (remaining == 0) {
                return -1L;
            }
            // Each read asks for at most 8192 bytes, never more than requested and never more than
            // remain. For example, 20000 remaining with 8192 or more requested asks for 8192.
            long read = super.read(encodingBuilder, Math.min(Math.min(remaining, byteCount), 8192L));
            // A -1 while bytes are still owed means the body was cut short.
            if (read == -1) {
                this.connection.carrier.markFailed();
                ProtocolException protocolException = new ProtocolException("unexpected end of stream");
                markClosed();
                throw protocolException;
            }
            // For example, 20000 remaining and 8192 read leaves 11808. Only an exact zero closes
            // the source.
            long left = this.bytesRemaining - read;
            this.bytesRemaining = left;
            if (left == 0) {
                markClosed();
            }
            return read;
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions such as the ProtocolException leave read without
            // being declared.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        if (this.bytesRemaining != 0) {
            byte[] empty = HexUtils.EMPTY;
            TimeUnit.MILLISECONDS.getClass();
            boolean discarded = false;
            try {
                // lets the IOException catch below compile
                if (false) {
                    throw (IOException) null;
                }
                discarded = HexUtils.discard(this, 100);
            } catch (IOException ignored) {
            }
            // A discard that returns false, or that threw an IOException, leaves the body unread,
            // so the carrier is marked failed.
            if (!discarded) {
                this.connection.carrier.markFailed();
                markClosed();
            }
        }
        // closed is set on every path that gets here, whether the discard worked or not.
        this.closed = true;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
