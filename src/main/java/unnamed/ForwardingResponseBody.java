package unnamed;

import java.io.IOException;

public final class ForwardingResponseBody extends ResponseContent {
    public ResponseContent delegate;
    public BodySource delegateSource;
    public IOException ioException;

    @Override
    public final long contentLength() {
        return this.delegate.contentLength();
    }

    @Override
    public final ContentType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final BodyInput source() {
        return this.delegateSource;
    }
}
