/*
 * Closing releases the held resource handle, which must be assigned first.
 */
package unnamed;

import java.io.Closeable;

public final class ResourceCloser implements Closeable {
   public ResourceHandle resource;

   @Override
   public final void close() {
      this.resource.release();
   }
}
