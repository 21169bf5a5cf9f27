/*
 * Reads an HTTP chunked-transfer body from the codec's buffered input, one chunk at a time. Each
 * chunk header is a hex size line, optionally followed by extensions that start with ";". A size
 * of zero ends the body: trailer headers are then read, stored on the codec, and handed with the
 * client's cookieJar to HttpHeadersUtil.receiveHeaders, and the source is marked closed.
 * bytesRemaining tracks what is left of the current chunk. close tries to discard unread data
 * before it stops the connection taking new exchanges.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

public final class ChunkedSource extends GuardedSource {
    public final HttpStreamCodec connection;
    public final HexDigits trailers;
    /**
     * -1 before the first chunk header, 0 when a chunk is used up, and otherwise the unread byte
     * count of the current chunk.
     */
    public long bytesRemaining;
    /**
     * Cleared once the zero-size chunk arrives. After that, read returns -1 without touching the
     * input.
     */
    public boolean chunkActive;

    public ChunkedSource(HttpStreamCodec codec, HexDigits trailers) {
        super(codec);
        this.connection = codec;
        this.trailers = trailers;
        this.bytesRemaining = -1L;
        this.chunkActive = true;
    }

    @Override
    public final long read(EncodingBuilder sink, long byteCount) {
        try {
            HttpStreamCodec connection = this.connection;
            HexDigits hexDigits = this.trailers;
            BufferedInput input = connection.source;
            if (!(!this.closed)) {
                Check.illegalState("closed");
                return 0L;
            }
            if (!this.chunkActive) {
                return -1L;
            }
            long j = this.bytesRemaining;
            if (j == 0 || j == -1) {
                // Consumes the line that ends the previous chunk's data. Before the first header
                // (bytesRemaining -1) there is no such line to skip.
                if (j != -1) {
                    input.readLine();
                }
                try {
                    // The size is hex: a size of 1a gives 26. Whatever follows on the line must be
                    // empty or start with ";", otherwise a ProtocolException names both parts.
                    this.bytesRemaining = input.readHexLong();
                    String extensions = CharSequences.trim(input.readLine()).toString();
                    if (this.bytesRemaining < 0 || (extensions.length() > 0 && !extensions.startsWith(";"))) {
                        throw new ProtocolException("expected chunk size and optional extensions but was \"" + this.bytesRemaining + extensions + '\"');
                    }
                } catch (NumberFormatException e) {
                    // A malformed hex size surfaces as a NumberFormatException and is rethrown as
                    // a ProtocolException with the same message.
                    throw new ProtocolException(e.getMessage());
                }
                // The zero-size chunk is the terminator. Trailers are read from the same stream
                // right away, before the source is marked closed.
                if (this.bytesRemaining == 0) {
                    this.chunkActive = false;
                    HttpStreamCodec codec = connection;
                    HeaderList readHeaders = codec.headersReader.readHeaders();
                    codec.trailers = readHeaders;
                    HttpClientConfig client = codec.client;
                    client.getClass();
                    SharedKeys cookieJar = client.cookieJar;
                    HeaderList trailerHeaders = codec.trailers;
                    trailerHeaders.getClass();
                    HttpHeadersUtil.receiveHeaders(cookieJar, hexDigits, trailerHeaders);
                    markClosed();
                }
                if (!this.chunkActive) {
                    return -1L;
                }
            }
            // Reads at most the requested count, never more than 8192 bytes and never past the
            // current chunk.
            long j2 = super.read(sink, Math.min(byteCount, Math.min(8192L, this.bytesRemaining)));
            // Each successful read is subtracted from the chunk, so a new header is read once the
            // count reaches 0. Example: with a chunk of 20000 and byteCount 10000, the request is
            // min(10000, 8192) = 8192, leaving 11808.
            if (j2 != -1) {
                this.bytesRemaining -= j2;
                return j2;
            }
            // The stream ended in the middle of a chunk. The connection takes no new exchanges,
            // the source is closed, and the error is thrown.
            connection.carrier.noNewExchanges();
            ProtocolException protocolException = new ProtocolException("unexpected end of stream");
            markClosed();
            throw protocolException;
        } catch (Throwable thrown) {
            // Rethrows any failure unchanged, including checked IOExceptions that read does not
            // declare.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
        // Closing twice does nothing.
        if (this.closed) {
            return;
        }
        if (this.chunkActive) {
            byte[] bArr = HexUtils.EMPTY_BYTE_ARRAY;
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            timeUnit.getClass();
            boolean discarded = false;
            try {
                // Makes the checked IOException catchable here.
                if (false) {
                    throw (IOException) null;
                }
                // Tries to read and drop the rest of the body using the value 100. If the discard
                // returns false or throws an IOException, the connection takes no new exchanges
                // and the source is marked closed.
                discarded = HexUtils.discard(this, 100);
            } catch (IOException unused) {
            }
            if (!discarded) {
                this.connection.carrier.noNewExchanges();
                markClosed();
            }
        }
        // Set in every path, including when the terminator was already reached and nothing was
        // discarded.
        this.closed = true;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
