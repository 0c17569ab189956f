/*
 * Growable bit set built from a chain of 64-bit words, where bit i sits at position i % 64 in the
 * word reached by following next i / 64 times. Indices of 64 or more recurse into the next word.
 * setBit, getBit, removeBit and insertBit create that word on demand, while clearBit leaves a
 * missing word absent. removeBit shifts later bits down across words, and insertBit shifts them
 * up, carrying bit 63 into the next word. Negative indices aren't checked; Java masks shift counts
 * to six bits, so -1 acts on bit 63.
 */
package unnamed;

// 长整型任意位变化
public class LongBitSet {
    public long bits = 0;
    public LongBitSet next;

    public final void setBit(int bitIndex) {
        if (bitIndex >= 64) {
            ensureNext();
            next.setBit(bitIndex - 64);
            return;
        }
        bits |= 1L << bitIndex;
    }
    public final void clearBit(int bitIndex) {
        if (bitIndex >= 64) {
            if (next != null) {
                next.clearBit(bitIndex - 64);
            }
            return;
        }
        bits &= ~(1L << bitIndex);
    }
    public final boolean getBit(int bitIndex) {
        if (bitIndex >= 64) {
            // Even a read creates the next word, so probing high indices grows the chain.
            ensureNext();
            return next.getBit(bitIndex - 64);
        } else {
            return (bits & (1L << bitIndex)) != 0;
        }
    }
    public final void ensureNext() {
        if (next == null) {
            next = new LongBitSet();
        }
    }
    // 获取指定位前设置的1的数量
    public final int countBitsBefore(int from) {
        // fast path
        if (next == null) {
            // Without a next word no higher bits exist, so any from of 64 or more counts the whole
            // word.
            if (from >= 64) {
                return Long.bitCount(bits);
            }
            // For from = 3 the mask is 0b111, counting bits 0 to 2; from = 0 gives mask 0 and a
            // count of 0.
            long mask = (1L << from) - 1;
            return Long.bitCount(bits & mask);
        }

        if (from < 64) {
            long mask = (1L << from) - 1;  // 生成掩码，保留前from位
            return Long.bitCount(bits & mask);
        }

        // 如果from超过了当前long的范围，就递归累加下一个long中的计数
        int countBefore = next.countBitsBefore(from - 64);
        return countBefore + Long.bitCount(bits);  // 累加当前long的全部位
    }

    // 重置所有的位为0
    public final void reset() {
        bits = 0;
        if (next != null) {
            next.reset();
        }
    }

    // 删除指定位，其他位保持不变，后续位向左移动
    public final boolean removeBit(int index) {
        if (index >= 64) {
            ensureNext();
            return next.removeBit(index - 64);
        }

        // remove the bit at index
        long mask = 1L << index;
        boolean wasSet = (bits & mask) != 0;
        bits &= ~mask;  // clear the bit at index

        long lowerMask = mask - 1;
        // Bits above index move down one place; since bit index was just cleared, rotateRight
        // brings a 0 into bit 63. For bits 0b1011 and index 1 the result is 0b101.
        bits = (bits & lowerMask) | (Long.rotateRight(bits & ~lowerMask, 1));

        if (next != null) {
            // Bit 0 of the next word fills the freed bit 63 and is then removed from that word,
            // which shifts that word down in turn.
            if (next.getBit(0)) {
                setBit(63);
            }
            next.removeBit(0);
        }

        return wasSet;
    }

    // 在指定位插入一个位，并向右移动其后的位
    public final void insertBit(int index, final boolean value) {
        if (index >= 64) {
            ensureNext();
            next.insertBit(index - 64, value);
            return;
        }

        // insert into this.bits
        // check the value of 64th (last bit) before shifting
        boolean carryOut = (bits & (1L << 63)) != 0;

        // move the bits from index upwards up by one, within the word
        long lowerMask = (1L << index) - 1;
        // For index 2 and bits 0b1101, the upper part 0b1100 becomes 0b11000 and the low 0b01
        // stays, giving 0b11001 before the new bit is written at index 2.
        bits = ((bits & lowerMask) | ((bits & ~lowerMask) << 1));

        if (value) {
            setBit(index);
        } else {
            clearBit(index);
        }

        // When a next word exists, a 0 is still inserted at its bit 0 so its bits shift too; a new
        // word is made only when a set bit 63 would otherwise be lost.
        if (carryOut || next != null) {
            ensureNext();
            next.insertBit(0, carryOut);
        }
    }

    @Override
    public final String toString() {
        if (next == null) {
            return Long.toBinaryString(bits);
        } else {
            // The highest word prints first, joined by "xx"; toBinaryString drops leading zeros,
            // so lower words aren't padded to 64 digits.
            return next.toString() + "xx" + Long.toBinaryString(bits);
        }
    }
}
