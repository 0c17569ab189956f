package unnamed;

import java.io.Closeable;

/**
 * Closing streams in finally blocks.
 */
public final class IoUtils {
    private IoUtils() {
    }

    /**
     * Closes it unless it is null; a failure to close is ignored.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            // nothing more can be done with it
        }
    }
}
