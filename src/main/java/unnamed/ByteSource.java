/*
 * Combines two source contracts with a byte count and a way to open a fresh input stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface ByteSource extends SourceBase, StreamSource {
    int getCount();

    InputStream openStream() throws IOException;
}
