/*
 * Reads a body of known length from an HTTP/1 exchange. Each successful read counts bytesRemaining
 * down, and the stream ends as COMPLETE when it reaches zero. If the input ends early, the
 * connection stops taking new exchanges, the stream ends as ABORTED and a ProtocolException is
 * thrown. close() first tries to drain any leftover bytes; if draining fails or throws, it aborts
 * the same way, and in every case it marks the source closed.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class FixedLengthSource extends BodySource {
    public final Http1StreamCodec exchange;
    public long bytesRemaining;

    public FixedLengthSource(Http1StreamCodec http1StreamCodec, SourceContext sourceContext, long j) {
        super(http1StreamCodec, sourceContext);
        this.exchange = http1StreamCodec;
        this.bytesRemaining = j;
        // A zero-length body completes at once, so every read returns -1.
        if (j == 0) {
            endStream(StreamStatus.COMPLETE);
        }
    }

    @Override
    public final void close() {
        if (!this.closed) {
            if (this.bytesRemaining != 0) {
                boolean z = false;
                try {
                    z = SourceUtil.discard(this, 100);
                } catch (IOException e) {
                }
                if (!z) {
                    this.exchange.streamHolder.noNewExchanges();
                    endStream(Http1StreamCodec.ABORTED);
                }
            }
            this.closed = true;
        }
    }

    @Override
    public final long read(ReadBuffer buffer, long j) throws IOException {
        if (this.closed) {
            Guard.fail("closed");
            return 0L;
        } else if (this.bytesRemaining == 0) {
            return -1;
        } else {
            // Each read asks for no more than 8192 bytes and never more than remain; e.g. with
            // 20000 left and j = 65536 it asks for 8192.
            long read = super.read(buffer, Math.min(j, Math.min(this.bytesRemaining, 8192L)));
            if (read == -1) {
                this.exchange.streamHolder.noNewExchanges();
                ProtocolException protocolException = new ProtocolException("unexpected end of stream");
                endStream(Http1StreamCodec.ABORTED);
                throw protocolException;
            }
            long j2 = this.bytesRemaining - read;
            this.bytesRemaining = j2;
            if (j2 == 0) {
                endStream(StreamStatus.COMPLETE);
            }
            return read;
        }
    }
}
