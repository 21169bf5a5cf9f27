/*
 * Supplies bytes in one of two modes fixed by the constructor. Mode 0 wraps a Pair2 in a new
 * SourceInputStream for each request and can read it whole through readAll. Mode 1, from the
 * no-argument constructor, expects source to hold a BufferedInput, assigned through the public
 * field before use. getBytesQuietly calls the same reading as getBytes but logs an IOException and
 * returns null.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamSource implements ByteSourceProvider {
    public final int mode;
    /**
     * In mode 1 this stays null after construction until it is assigned, and a null source is
     * returned as is from openStream.
     */
    public Object source;

    public StreamSource(Pair2 pair) {
        mode = 0;
        source = pair;
    }

    /**
     * Reads in 4096-byte chunks until read returns a negative value. Example: 10000 bytes arrive
     * as 4096, 4096 and 1808, and then -1 ends the loop. The second argument of ByteArrayResult is
     * always null here.
     */
    public static ByteArrayResult readAll(Pair2 pair) throws IOException {
		SourceInputStream inputStream = new SourceInputStream(pair);
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		while (true) {
			int read = inputStream.read(buffer, 0, buffer.length);
			if (read < 0) {
				break;
			}
			byteArrayOutputStream.write(buffer, 0, read);
		}
		return new ByteArrayResult(byteArrayOutputStream.toByteArray(), null);
	}

    @Override
    public final InputStream openStream() {
        switch (mode) {
            // Mode 0 opens a new stream over the pair on every call, while mode 1 returns the same
            // BufferedInput object each time.
            case 0: return new SourceInputStream((Pair2)source);
            default: return (BufferedInput)source;
        }
    }

    @Override
    public final ByteResult getBytesQuietly() {
        switch (mode) {
            case 0: {
                try {
                    return readAll((Pair2) source);
                } catch (IOException e) {
                    Logger2.logException("IOException converting stream to byte array: ", e.getMessage(), e);
                    return null;
                }
            }
            default: {
                try {
                    return getBytes();
                } catch (IOException e) {
                    Logger2.logException("IOException converting stream to byte array: ", e.getMessage(), e);
                    return null;
                }
            }
        }
    }

    @Override
    public final ByteResult getBytes() throws IOException {
        switch (mode) {
            case 0: return readAll((Pair2) source);
            // In mode 1 only what has not yet been read from the BufferedInput is returned, so
            // data that an earlier reader consumed is not included.
            default: return new StreamResult(((BufferedInput)source).readRemaining());
        }
    }

    public StreamSource() {
        mode = 1;
    }
}
