/*
 * Writer that collects characters into a line buffer and empties it at each newline; flush and
 * close also empty any partial line.
 */
package unnamed;

import java.io.Writer;

public final class LineBufferWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);

    @Override // java.io.Closeable, java.io.Writer, java.lang.AutoCloseable
    public final void close() {
        flushLine();
    }

    @Override // java.io.Flushable, java.io.Writer
    public final void flush() {
        flushLine();
    }

    public final void flushLine() {
        StringBuilder sb = this.buffer;
        // An empty buffer is left untouched.
        if (sb.length() > 0) {
            sb.toString();
            sb.delete(0, sb.length());
        }
    }

    @Override // java.io.Writer
    public final void write(char[] cArr, int i, int i2) {
        // Reads i2 characters starting at offset i. Newlines are never stored, so writing "ab\ncd"
        // leaves only "cd" buffered.
        for (int i3 = 0; i3 < i2; i3++) {
            char c = cArr[i + i3];
            if (c == '\n') {
                flushLine();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
