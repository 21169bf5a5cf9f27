/*
 * ExchangeSink wraps a delegate Sink and counts the bytes written so that a known contentLength is
 * neither exceeded nor cut short. The first I/O failure, or a normal close, is reported once to
 * the exchange through bodyComplete, guarded by hasErrors. Other exceptions leave through rethrow
 * unchanged, even when they are checked.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class ExchangeSink implements Sink {
    public Sink delegate;
    public ExchangeCodec exchange;
    public boolean closed;
    public boolean hasErrors;
    /**
     * A value of -1 turns off both length checks.
     */
    public long contentLength;
    public long bytesWritten;

    @Override
    public final void close() {
        try {
            if (closed) {
                return;
            }
            // closed is set before the length check, so a second close returns quietly even if the
            // first one threw.
            closed = true;
            long length = contentLength;
            if (length != -1 && bytesWritten != length) {
                // For example, contentLength 10 with 7 bytes written throws here. This is outside
                // the inner try, so bodyComplete is not called and the exception passes out
                // through the outer catch.
                throw new ProtocolException("unexpected end of stream");
            }
            try {
                // lets the catch below see the undeclared IOException of the delegate
                if (false) {
                    throw (IOException) null;
                }
                closeDelegate();
                // A null argument reports that the body ended without error.
                bodyComplete(null);
            } catch (IOException e) {
                throw bodyComplete(e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void flush() {
        try {
            try {
                if (false) {
                    throw (IOException) null;
                }
                flushDelegate();
            } catch (IOException e) {
                throw bodyComplete(e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public final void write(EncodingBuilder source, long byteCount) {
        try {
            if (closed) {
                Logger2.illegalState("closed");
                return;
            }

            long length = contentLength;
            // For example, length 100, 90 written and byteCount 20 gives 110 and throws "expected
            // 100 bytes but received 110" before the delegate sees any byte.
            if (length != -1 && bytesWritten + byteCount > length) {
                throw new ProtocolException("expected " + length + " bytes but received " + (bytesWritten + byteCount));
            }
            try {
                if (false) {
                    throw (IOException) null;
                }
                delegate.write(source, byteCount);
                // The count grows only after the delegate accepted the bytes, so a failed write is
                // not counted.
                bytesWritten += byteCount;
            } catch (IOException e) {
                throw bodyComplete(e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final void closeDelegate() {
        delegate.close();
    }

    public final void flushDelegate() {
        delegate.flush();
    }

    /**
     * Only the first call reaches exchange.complete and returns its result. Later calls hand back
     * their argument unchanged, so the exchange is told once.
     */
    public final IOException bodyComplete(IOException iOException) {
        if (hasErrors) {
            return iOException;
        }
        hasErrors = true;
        return exchange.complete(false, true, iOException);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder(ExchangeSink.class.getSimpleName());
        sb.append('(');
        sb.append(delegate);
        sb.append(')');
        return sb.toString();
    }

    // throws checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
