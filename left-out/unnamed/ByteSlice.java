/*
 * Views a window of a byte array as a byte sequence, mapping every index through a fixed offset.
 */
package unnamed;

public final class ByteSlice extends ByteSequence {
    public final int offset;
    public final int length;

    public ByteSlice(byte[] bytes, int offset, int length) {
        super(bytes);
        // Rejects a window that does not fit the array before any field is set.
        ByteString.checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        // The OR is negative when index is negative or at least length; with length 4, index 4
        // gives -1.
        if (((length - (index + 1)) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(HashKt.concat(index, "Index < 0: "));
            }

            throw new ArrayIndexOutOfBoundsException(Formatter.concat("Index > length: ", index, length, ", "));
        }
        return data[offset + index];
    }

    @Override
    public final byte byteAtUnchecked(int index) {
        return data[offset + index];
    }

    @Override
    public final void copyTo(int length, byte[] bytes) {
        // The first parameter, not the field, sets how many bytes are copied into the start of the
        // target.
        System.arraycopy(data, offset, bytes, 0, length);
    }

    @Override
    public final int getLength() {
        return length;
    }

    @Override
    public final int getOffset() {
        return offset;
    }
}
