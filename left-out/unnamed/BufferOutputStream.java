/*
 * Adapts a Buffer to the OutputStream API: single bytes and array ranges are appended to the
 * buffer, while flush and close do nothing.
 */
package unnamed;

import java.io.OutputStream;

public final class BufferOutputStream extends OutputStream {
    public final Buffer buffer;

    public BufferOutputStream(Buffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final void write(int b) {
        this.buffer.writeByte(b);
    }

    @Override
    public final void write(byte[] data, int offset, int length) {
        this.buffer.write(data, offset, length);
    }

    /**
     * Because flush and close are no-ops, writes still reach the buffer after close.
     */
    @Override
    public final void flush() {
    }

    @Override
    public final void close() {
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder()).append(this.buffer).append(".outputStream()");
        return builder.toString();
    }
}
