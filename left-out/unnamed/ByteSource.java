/*
 * Declares byte-level reading, peeking, checking and skipping on top of a Source.
 */
package unnamed;

public interface ByteSource extends Source {
    BufferedSource source();

    byte readByte();

    boolean isExhausted();

    boolean hasBytes(long byteCount);

    Buffer peek();

    void skip(long byteCount);
}
