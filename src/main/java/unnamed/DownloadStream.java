package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file being read from a storage: its bytes, and whatever must be closed when they are read (a
 * response, a file).
 */
public final class DownloadStream implements Closeable {
    public final InputStream stream;
    public final Closeable source;

    public DownloadStream(InputStream stream, Closeable source) {
        this.stream = stream;
        this.source = source;
    }

    /**
     * Copies the rest of the bytes to out, then closes this.
     */
    public void copyTo(OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = stream.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            close();
        }
    }

    @Override
    public void close() {
        IoUtils.close(stream);
        IoUtils.close(source);
    }
}
