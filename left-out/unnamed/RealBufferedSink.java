/*
 * Buffers writes in its own Buffer and passes data on to the wrapped Sink. Every write method
 * appends to the buffer and then calls emitCompleteSegments, which writes downstream only the
 * bytes the buffer counts as complete segments, leaving a partial tail to collect later writes.
 * flush and close push whatever remains. Once closed is set, writing methods and flush go to
 * CoroutineErrors.illegalState instead of writing.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RealBufferedSink implements BufferSink {
    public final Buffer buffer = new Buffer();
    /**
     * Set by close even when writing to or closing the downstream sink fails; isOpen reports its
     * negation.
     */
    public boolean closed;
    public final Sink sink;

    public RealBufferedSink(Sink sink2) {
        this.sink = sink2;
    }

    @Override
    public final void close() {
        Sink sink2 = this.sink;
        // Later close calls do nothing. The buffered remainder is written first, and the
        // downstream sink is then closed even if that write failed; the first throwable is
        // rethrown after closed is set.
        if (!this.closed) {
            Throwable th = null;
            try {
                Buffer buffer2 = this.buffer;
                long j = buffer2.size;
                if (j > 0) {
                    sink2.write(buffer2, j);
                }
            } catch (Throwable th2) {
                th = th2;
            }
            try {
                sink2.close();
            } catch (Throwable th3) {
                if (th == null) {
                    th = th3;
                }
            }
            this.closed = true;
            if (th != null) {
                throw sneakyThrow(th);
            }
        }
    }

    @Override
    public final void flush() {
        if (!this.closed) {
            Buffer buffer2 = this.buffer;
            long j = buffer2.size;
            Sink sink2 = this.sink;
            // Unlike emitCompleteSegments, this also writes bytes in a partly filled segment, so
            // the downstream flush happens with nothing left in this buffer.
            if (j > 0) {
                sink2.write(buffer2, j);
            }
            sink2.flush();
            return;
        }
        CoroutineErrors.illegalState("closed");
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    @Override
    public final Buffer buffer2() {
        return this.buffer;
    }

    /**
     * Returns this for chaining, or null after calling CoroutineErrors.illegalState when the sink
     * is closed.
     */
    public final BufferSink emitCompleteSegments() {
        if (!this.closed) {
            long byteCount = this.buffer.completeSegmentByteCount();
            // A zero count, for example when the buffer holds only a partial tail segment, writes
            // nothing downstream.
            if (byteCount > 0) {
                this.sink.write(this.buffer, byteCount);
            }
            return this;
        }
        CoroutineErrors.illegalState("closed");
        return null;
    }

    @Override
    public final Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public final long writeAll(Source source) {
        long j = 0;
        while (true) {
            long read = ((RealSource) source).read(this.buffer, 8192L);
            if (read == -1) {
                return j;
            }
            j += read;
            emitCompleteSegments();
        }
    }

    @Override
    public final BufferSink writeRange(int i, byte[] bArr) {
        if (!this.closed) {
            this.buffer.write(bArr, 0, i);
            emitCompleteSegments();
            return this;
        }
        CoroutineErrors.illegalState("closed");
        return null;
    }

    @Override
    public final BufferSink writeUtf8(String str) {
        if (!this.closed) {
            this.buffer.writeUtf8(str);
            emitCompleteSegments();
            return this;
        }
        CoroutineErrors.illegalState("closed");
        return null;
    }

    @Override
    public final void write(Buffer buffer2, long j) {
        if (!this.closed) {
            this.buffer.write(buffer2, j);
            emitCompleteSegments();
            return;
        }
        CoroutineErrors.illegalState("closed");
    }

    @Override
    public final BufferSink write(ByteString2 byteString2) {
        if (!this.closed) {
            this.buffer.write(byteString2);
            emitCompleteSegments();
            return this;
        }
        CoroutineErrors.illegalState("closed");
        return null;
    }

    @Override
    public final String toString() {
        return "buffer(" + this.sink + ')';
    }

    @Override
    public final BufferSink write(byte[] bArr) {
        if (!this.closed) {
            this.buffer.write(bArr, 0, bArr.length);
            emitCompleteSegments();
            return this;
        }
        CoroutineErrors.illegalState("closed");
        return null;
    }

    @Override
    public final BufferSink writeByte(int i) {
        if (!this.closed) {
            this.buffer.writeByte(i);
            emitCompleteSegments();
            return this;
        }
        CoroutineErrors.illegalState("closed");
        return null;
    }

    @Override
    public final BufferSink writeInt(int i) {
        if (!this.closed) {
            this.buffer.writeInt(i);
            emitCompleteSegments();
            return this;
        }
        CoroutineErrors.illegalState("closed");
        return null;
    }

    @Override
    public final BufferSink writeShort(int i) {
        if (!this.closed) {
            this.buffer.writeShort(i);
            emitCompleteSegments();
            return this;
        }
        CoroutineErrors.illegalState("closed");
        return null;
    }

    @Override
    public final int write(ByteBuffer byteBuffer) {
        if (!this.closed) {
            int write = this.buffer.write(byteBuffer);
            emitCompleteSegments();
            return write;
        }
        CoroutineErrors.illegalState("closed");
        return 0;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
