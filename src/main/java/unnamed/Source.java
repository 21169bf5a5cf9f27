package unnamed;

import java.io.Closeable;

/**
 * A closable byte source; read fills sink up to byteCount bytes.
 */
public interface Source extends Closeable{
    public long read(EncodingBuilder sink, long byteCount);

    public Timeout timeout();
}
