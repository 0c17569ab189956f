/*
 * Reads from one shared byte array in either of two ways chosen by mode. In bit mode, readBits
 * takes up to 32 bits, most significant first, across byte boundaries. In byte mode, require
 * guards each read against the end index, and readByte, readBytes and readSub advance the
 * position. No read method checks mode, so callers must use the methods that match the mode they
 * constructed.
 */
package unnamed;

/**
 * Reader over a byte array with two modes: in mode 2 it reads bits, with
 * {@code bytePos} as the current byte and {@code bitPos} as the bit offset in it;
 * in mode 1 it reads bytes, with {@code bytePos} as the end index and
 * {@code bitPos} as the read position.
 */
public final class BitReader {
    public final byte[] data;
    public int bytePos;
    public int bitPos;
    public int mode;

    /**
     * Reading byte from [0, length)
     */
    public BitReader(int mode, byte[] data) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.data = data;
                this.bytePos = data.length;
                this.bitPos = 0;
                break;
            default:
                this.data = data;
                break;
        }
    }

    /**
     * With length 4, bytePos 1 and bitPos 3 this gives 3 * 8 - 3 = 21 bits.
     */
    public int bitsRemaining() {
        return (data.length - bytePos) * 8 - bitPos;
    }

    public void require(int offset) {
        // A request of 0 passes whenever the position is not past the end; larger requests throw
        // with both counts.
        int available = bytePos - bitPos;
        if (available < offset) {
            throw new IllegalStateException("Unexpected EOF, available " + available + " bytes, requested: " + offset);
        }
    }

    public byte readByte() {
        require(1);
        return data[bitPos++];
    }

    /**
     * Any mode other than 2 swaps the two indices, so the first argument becomes the read position
     * and the second the end index; readSub depends on this order.
     */
    public BitReader(int bytePos, int bitPos, int mode, byte[] data) {
        this.mode = mode;
        switch (mode) {
            case 2:
                this.data = data;
                this.bytePos = bytePos;
                this.bitPos = bitPos;
                break;
            default:
                this.data = data;
                this.bytePos = bitPos;
                this.bitPos = bytePos;
                break;
        }
    }

    public int readBits(int count) {
        // Invalid counts are reported and return 0 without moving the cursor, so a result of 0 can
        // also mean a rejected call.
        if (count < 1 || count > 32 || count > bitsRemaining()) {
            ErrorLogger.report(String.valueOf(count));
            return 0;
        }

        int result = 0;
        int bitPos = this.bitPos;
        byte[] data = this.data;
        // Finish the partly read byte first: bitPos 3 and count 2 give remaining 5, shift 3 and
        // mask 0x18, so those two bits become the result and bitPos moves to 5.
        if (bitPos > 0) {
            int remaining = 8 - bitPos;
            int toRead = Math.min(count, remaining);
            int shift = remaining - toRead;
            int mask = (0xFF >> (8 - toRead)) << shift;
            int current = data[this.bytePos];
            int value = current & mask;
            result = value >> shift;
            count -= toRead;
            this.bitPos += toRead;
            if (this.bitPos == 8) {
                this.bitPos = 0;
                this.bytePos++;
            }
        }

        if (count > 0) {
            while (true) {
                if (count < 8) {
                    break;
                }

                byte current = data[this.bytePos];
                result = (result << 8) | (current & 0xFF);
                ++this.bytePos;
                count -= 8;
            }

            // The tail takes the top bits of the next byte: count 3 gives mask 0xE0, those bits
            // are shifted down by 5 and appended, and bitPos becomes 3.
            if (count > 0) {
                int leftover = 8 - count;
                int mask = (0xFF >> leftover) << leftover;
                int current = data[this.bytePos];
                int value = current & mask;
                value >>= leftover;
                result = (result << count) | value;
                this.bitPos += count;
            }
        }

        return result;
    }

    /**
     * The new byte-mode reader shares this array and covers [position, position + n), and this
     * reader then skips that window; position 4 and n 6 give a reader with end 10.
     */
    public BitReader readSub(int n) {
        require(n);
        if (n == 0) {
            return new BitReader(1, Coroutines.EMPTY_BYTES);
        } else {
            BitReader result = new BitReader(this.bitPos, this.bitPos + n, 1, this.data);
            this.bitPos += n;
            return result;
        }
    }

    public byte[] readBytes(int n) {
        require(n);
        byte[] result;
        if (n == 0) {
            result = Coroutines.EMPTY_BYTES;
        } else {
            result = ByteArrays.copyRange(this.bitPos, data, this.bitPos + n);
            this.bitPos += n;
        }
        return result;
    }

    @Override
    public String toString() {
        switch (mode) {
            default:
                return super.toString();
            case 1:
                return "ByteArrayInput(size=" + data.length + ", " +
                        "endIndex=" + bytePos + ", " +
                        "position=" + bitPos + ", " +
                        "available=" + (bytePos - bitPos) + ")";
        }
    }
}
