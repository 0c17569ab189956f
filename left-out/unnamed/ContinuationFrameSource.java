/*
 * Reads the payload of an HTTP/2 header block that spans several frames and exposes it as one
 * Source. read serves bytes from the current frame until bytesLeft reaches zero. It then skips
 * that frame's padding and, unless the last flags had bit 0x4 set, parses the next frame header in
 * place. Every following frame must be type 9 on the same stream id, or reading fails. close does
 * nothing, and timeouts come from the wrapped source.
 */
package unnamed;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ContinuationFrameSource implements Source
{
    public final BufferedSource source;
    public int flags;
    public int length;
    public int bytesLeft;
    public int paddingLength;
    public int streamId;
    
    public ContinuationFrameSource(final BufferedSource source) {
        this.source = source;
    }
    
    @Override
    public final void close() {
    }
    
    @Override
    public final Timeout timeout() {
        return this.source.timeout();
    }
    
    @Override
    public final long read(final Buffer buffer, final long byteCount) {
        try {
            int previousStreamId;
            int newStreamId;
            do {
                final int bytesLeft = this.bytesLeft;
                final BufferedSource source = this.source;
                // Caps the request at the bytes left in this frame, so a read never runs into the
                // next frame header.
                if (bytesLeft != 0) {
                    final long read = source.read(buffer, Math.min(byteCount, bytesLeft));
                    if (read != -1L) {
                        this.bytesLeft -= (int)read;
                        return read;
                    }
                    return -1L;
                }
                source.skip(this.paddingLength);
                this.paddingLength = 0;
                // Bit 0x4 in the frame flags ends the block, so the stream reports end of data
                // here.
                if ((this.flags & 0x4) != 0x0) {
                    return -1L;
                }
                previousStreamId = this.streamId;
                // The frame header is read in order: a 24-bit length, a type byte, a flags byte,
                // then a stream id with its top bit masked off.
                this.length = (this.bytesLeft = Util.readMedium(source));
                final int type = source.readByte() & 0xFF;
                this.flags = (source.readByte() & 0xFF);
                final Logger logger = Http2FrameReader.logger;
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine(Http2FrameLog.frameLog(true, this.streamId, this.length, type, this.flags));
                }
                newStreamId = this.streamId = (source.readInt() & Integer.MAX_VALUE);
                if (type != 9) {
                    throw new IOException(type + " != TYPE_CONTINUATION");
                }
            } while (newStreamId == previousStreamId);
            Preconditions2.fail("TYPE_CONTINUATION streamId changed");
            return 0L;
        }
        catch (Throwable t) {
            // Rethrows any Throwable unchanged, including the checked IOException, without
            // wrapping it.
            throw rethrow(t);
        }
    }
    
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
