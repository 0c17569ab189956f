/*
 * Gives subclasses a final close() that closes whatever StreamHandle their getResource() returns.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public abstract class CloseableHolder implements Closeable {
   
   @Override
   public final void close() throws IOException {
      getResource().close();
   }
   
   public abstract StreamHandle getResource();
}
