/*
 * OkHttp ResponseBody that answers contentLength, contentType and close through delegate but
 * serves reads from the separately held delegateSource. ioException is not touched by any of these
 * methods.
 */
package unnamed;

import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class ForwardingResponseBody extends ResponseBody {
    public ResponseBody delegate;
    public BufferedSource delegateSource;
    public IOException ioException;

    @Override
    public final long contentLength() {
        return this.delegate.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final BufferedSource source() {
        // Returns the stored field rather than asking delegate, so delegateSource must be set
        // before the body is read.
        return this.delegateSource;
    }
}
