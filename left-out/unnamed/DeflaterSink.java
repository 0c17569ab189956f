/*
 * Implements one Sink with two behaviors chosen by mode. In mode 0 it compresses written bytes
 * with a java.util.zip.Deflater into a RealBufferedSink that wraps the given Buffer: write feeds
 * input, deflate drains output, and close finishes the stream, ends the deflater and closes the
 * downstream sink. In mode 1 it forwards writes and flushes to an Http1ExchangeCodec's request
 * body sink, and on close it detaches its ForwardingTimeout and updates the codec's state. The two
 * Object fields hold different types in each mode, so every method casts them according to mode.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;

public final class DeflaterSink implements Sink {
    /**
     * Holds the Deflater in mode 0 and the Http1ExchangeCodec in mode 1; read it only through the
     * cast that matches mode.
     */
    public final Object deflaterOrCodec;
    /**
     * Holds the RealBufferedSink in mode 0 and the ForwardingTimeout in mode 1.
     */
    public final Object sinkOrTimeout;
    /**
     * Set by close in both modes; mode 1 write and flush check it, while mode 0 write and flush do
     * not.
     */
    public boolean closed;
    /**
     * 0 selects the deflating sink and any other value the HTTP/1 request-body sink; only the
     * constructors set it, to 0 or 1.
     */
    public final int mode;

    @Override
    public final void close() {
        switch (mode) {
            case 0:
                Deflater deflater = (Deflater) this.deflaterOrCodec;
                if (!closed) {
                    // Each step runs even if an earlier one failed. The first throwable is kept
                    // and later ones are dropped, and it is rethrown only after closed is set.
                    Throwable th2 = null;
                    try {
                        // finish marks the input as complete, so deflate(false) then drains the
                        // trailing compressed bytes into the buffered sink before end releases the
                        // deflater.
                        deflater.finish();
                        deflate(false);
                    } catch (Throwable th3) {
                        th2 = th3;
                    }
                    try {
                        deflater.end();
                    } catch (Throwable th4) {
                        if (th2 == null) {
                            th2 = th4;
                        }
                    }
                    try {
                        ((RealBufferedSink) this.sinkOrTimeout).close();
                    } catch (Throwable th5) {
                        if (th2 == null) {
                            th2 = th5;
                        }
                    }
                    closed = true;
                    if (th2 != null) {
                        throw sneakyThrow(th2);
                    }
                    return;
                }
                return;
            default:
                Http1ExchangeCodec http1ExchangeCodec = (Http1ExchangeCodec) this.deflaterOrCodec;
                if (!closed) {
                    closed = true;
                    ForwardingTimeout forwardingTimeout = (ForwardingTimeout) this.sinkOrTimeout;
                    // Timeout.NONE is swapped in as the delegate first, so the ForwardingTimeout
                    // returned by timeout() stops reaching the original timeout, whose deadline
                    // and timeout are then cleared.
                    Timeout timeout = forwardingTimeout.delegate;
                    forwardingTimeout.delegate = Timeout.NONE;
                    timeout.clearDeadline();
                    timeout.clearTimeout();
                    http1ExchangeCodec.state = 3;
                    return;
                }
                return;
        }
    }

    @Override
    public final void flush() {
        switch (mode) {
            case 0:
                // deflate(true) pushes out all input given so far before the downstream sink is
                // flushed.
                deflate(true);
                ((RealBufferedSink) this.sinkOrTimeout).flush();
                return;
            default:
                if (!closed) {
                    ((RealBufferedSink) ((Http1ExchangeCodec) this.deflaterOrCodec).requestBody.sink).flush();
                    return;
                }
                return;
        }
    }

    /**
     * Drains compressed output into the tail segment of the buffered sink's buffer until the
     * deflater needs more input. z selects flush mode 2, Deflater.SYNC_FLUSH, so pending input is
     * emitted rather than held back. Each pass writes into the free room after segment.limit, up
     * to 8192 bytes.
     */
    public void deflate(boolean z) {
        Deflater deflater = (Deflater) this.deflaterOrCodec;
        RealBufferedSink realBufferedSink = (RealBufferedSink) this.sinkOrTimeout;
        Buffer buffer = realBufferedSink.buffer;
        while (true) {
            Segment segment = buffer.writableSegment(1);
            byte[] bArr = segment.data;
            int min = segment.limit;
            int deflate;
            // A NullPointerException from either deflate call is turned into an IOException saying
            // the deflater is closed.
            try {
                if (z) {
                    deflate = deflater.deflate(bArr, min, 8192 - min, 2);
                } else {
                    deflate = deflater.deflate(bArr, min, 8192 - min);
                }
            } catch (NullPointerException e) {
                throw sneakyThrow(new IOException("Deflater already closed", e));
            }
            // When output was produced, the segment and buffer size grow and full segments move
            // downstream. When the result is zero and the deflater does not need input, the loop
            // simply runs again.
            if (deflate > 0) {
                segment.limit += deflate;
                buffer.size += (long) deflate;
                realBufferedSink.emitCompleteSegments();
            } else if (deflater.needsInput()) {
                // If the tail segment holds no bytes, it is unlinked from the buffer and returned
                // to the pool, so no empty segment stays behind.
                if (segment.pos == segment.limit) {
                    buffer.head = segment.pop();
                    SegmentPool.recycle(segment);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final Timeout timeout() {
        switch (mode) {
            case 0:
                return ((RealBufferedSink) this.sinkOrTimeout).sink.timeout();
            default:
                return (ForwardingTimeout) this.sinkOrTimeout;
        }
    }

    @Override
    public final void write(Buffer buffer, long j) {
        switch (mode) {
            case 0:
                Deflater deflater = (Deflater) this.deflaterOrCodec;
                // Checks j against the source buffer's size before any bytes are consumed.
                OkioUtil.checkOffsetAndCount(buffer.size, 0L, j);
                // Consumes the source one head segment at a time. For example, j=10000 with a full
                // 8192-byte head takes 8192 bytes and recycles that segment, then takes the
                // remaining 1808 bytes from the next one.
                while (j > 0) {
                    Segment segment = buffer.head;
                    int min = (int) Math.min(j, (long) (segment.limit - segment.pos));
                    deflater.setInput(segment.data, segment.pos, min);
                    // deflate(false) returns only once the deflater needs input, so this slice is
                    // fully consumed before pos moves and the segment may be recycled.
                    deflate(false);
                    buffer.size -= (long) min;
                    segment.pos += min;
                    if (segment.pos == segment.limit) {
                        buffer.head = segment.pop();
                        SegmentPool.recycle(segment);
                    }
                    j -= (long) min;
                }
                // Replaces the deflater's input with an empty array so that it keeps no reference
                // to segment data that has been recycled.
                deflater.setInput(Combiners.EMPTY_BYTES, 0, 0);
                return;
            default:
                // Once closed, writes go to CoroutineErrors.illegalState instead of the request
                // body.
                if (!closed) {
                    Util.checkOffsetAndCount(buffer.size, 0L, j);
                    ((RealBufferedSink) ((Http1ExchangeCodec) this.deflaterOrCodec).requestBody.sink).write(buffer, j);
                    return;
                }
                CoroutineErrors.illegalState("closed");
                return;
        }
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 0:
                StringBuilder sb = new StringBuilder("DeflaterSink(");
                sb.append((RealBufferedSink) this.sinkOrTimeout);
                sb.append(')');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public DeflaterSink(Buffer buffer, Deflater deflater) {
        mode = 0;
        RealBufferedSink realBufferedSink = new RealBufferedSink(buffer);
        this.sinkOrTimeout = realBufferedSink;
        this.deflaterOrCodec = deflater;
    }

    public DeflaterSink(Http1ExchangeCodec http1ExchangeCodec) {
        mode = 1;
        this.deflaterOrCodec = http1ExchangeCodec;
        // The ForwardingTimeout wraps the timeout of the sink beneath the codec's request-body
        // RealBufferedSink, and close later detaches it.
        this.sinkOrTimeout = new ForwardingTimeout(((RealBufferedSink) http1ExchangeCodec.requestBody.sink).sink.timeout());
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
