/*
 * Splices a fixed header and an orientation byte into an image stream after its first two bytes.
 * Reads return the source's first two bytes, then the exifHeader bytes, then the orientation byte,
 * then the rest of the source. bytesRead is the position in that combined output, and mark and
 * reset are refused.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExifOrientationStream extends FilterInputStream {
    public static final byte[] exifHeader;
    // Stream position of the orientation byte within the injected EXIF segment
    public static final int orientationOffset;
    public final byte orientation;
    public int bytesRead;

    public ExifOrientationStream(InputStream in, int orientation) {
        super(in);
        // Only orientations from -1 to 8 are accepted. Any other value fails before the stream is
        // used.
        if (orientation >= -1 && orientation <= 8) {
            this.orientation = (byte) orientation;
        } else {
            Failures.illegalArgument(HashKt.concat(orientation, "Cannot add invalid orientation: "));
            throw null;
        }
    }

    @Override
    public final void mark(int readLimit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int read;
        int w = this.bytesRead;
        int u = orientationOffset;
        // Position decides where the next bytes come from. With a 29-byte header,
        // orientationOffset is 31: positions 0-1 come from the source, 2-30 from exifHeader, 31 is
        // the orientation, and 32 onward from the source again.
        if (w > u) {
            read = super.read(buffer, byteOffset, byteCount);
        } else if (w == u) {
            buffer[byteOffset] = this.orientation;
            read = 1;
        } else if (w < 2) {
            read = super.read(buffer, byteOffset, 2 - w);
        } else {
            // Copies header bytes up to, but not including, the orientation position. For example,
            // at position 10 with byteCount 100, 21 bytes are copied starting at header index 8.
            read = Math.min(u - w, byteCount);
            int n2 = w - 2;
            System.arraycopy(exifHeader, n2, buffer, byteOffset, read);
        }
        if (read > 0) {
            this.bytesRead = w + read;
        }
        return read;
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long skip(long n) throws IOException {
        long amount = super.skip(n);
        if (amount > 0L) {
            this.bytesRead = (int) (this.bytesRead + amount);
        }
        return amount;
    }

    @Override
    public final int read() throws IOException {
        int n;
        int w = this.bytesRead;
        int u = orientationOffset;
        if (w >= 2 && w <= u) {
            if (w == u) {
                n = this.orientation;
            } else {
                // Header bytes are masked to 0-255 so that a byte such as -1 is not mistaken for
                // end of stream.
                n = exifHeader[w - 2] & 0xFF;
            }
        } else {
            n = super.read();
        }
        if (n != -1) {
            ++this.bytesRead;
        }
        return n;
    }

    static {
        exifHeader = new byte[]{(byte) -1, (byte) -31, (byte) 0, (byte) 28, (byte) 69, (byte) 120, (byte) 105, (byte) 102, (byte) 0, (byte) 0, (byte) 77, (byte) 77, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 8, (byte) 0, (byte) 1, (byte) 1, (byte) 18, (byte) 0, (byte) 2, (byte) 0, (byte) 0, (byte) 0, (byte) 1, (byte) 0};
        orientationOffset = exifHeader.length + 2;
    }
}
