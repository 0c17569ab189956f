package unnamed;

/**
 * An open-addressing hash set of [Int]s.
 */
public abstract class IntHashSetBase {

    /**
     * The number of elements in the set.
     */
    public int size;

    /**
     * The backing array for elements.
     */
    public int slots[] = SlotConstants.EMPTY_SLOTS;

    /**
     * The metadata array used for Swiss-Table metadata.
     */
    public long[] control = GroupConstants.EMPTY_CONTROL;

    /**
     * The capacity of the set, used as a mask.
     */
    public int capacityMask;

    /**
     * Returns `true` if the element exists in the set, `false` otherwise.
     */
    public final boolean contains(int element) {
        // Spreads the bits; the low 7 bits become the tag stored in the control byte and the rest
        // pick the first bucket, e.g. hash2 = 0x1234 gives tag 0x34 and bucket 0x24 & mask.
        int hash1 = Integer.hashCode(element) * -862048943;
        int hash2 = hash1 ^ (hash1 << 16);
        int hashIndex = hash2 & 127;
        final int shiftedHash = (hash2 >>> 7);
        int capacityMask = this.capacityMask;
        int bucketIndex = (shiftedHash & capacityMask);
        int step = 0;
        search:
        while (true) {
            long[] control = this.control;
            int controlIndex = bucketIndex >> 3;
            // Bit offset of this bucket's byte within its long.
            int bitIndex = (bucketIndex & 7) << 3;
            // Combine index 0 and 1 to allow us to load elements from [bucketIndex..bucketIndex+8]
            // without having to grab a second value if it happens to cross a boundary.
            long controlValues = (control[controlIndex] >>> bitIndex) | ((control[controlIndex + 1] << (64 - bitIndex)) & (-(long) bitIndex >> 63));
            // Bytes equal to the tag become zero; the next line sets the high bit of each zero
            // byte. Candidates above a true zero may be false hits, but each is checked against
            // slots.
            long matches = (controlValues) ^ (hashIndex * 0x0101010101010101L);
            long matchesTemp = matches;
            matches = (~matchesTemp) & (((matchesTemp - 0x0101010101010101L) & 0x8080808080808080L));
            while (matches != 0) {
                int nextBit = Long.numberOfTrailingZeros(matches);
                final int index = (nextBit >> 3);
                int offset = (bucketIndex + index) & capacityMask;
                if (slots[offset] != element) {
                    // Clears the lowest candidate bit and tries the next one.
                    matches = matches & (matches - 1);
                    continue;
                }
                // Found the index
                bucketIndex = offset;
                break search;
            }
            // An empty slot in this group ends the probe.
            if (((controlValues) & ((~controlValues) << 6) & 0x8080808080808080L) != 0L) {
                // -1 means not found.
                bucketIndex = -1;
                break;
            }
            // Steps grow by 8 each round, so groups start at b, b+8, b+24, b+48, and so on.
            step += 8;
            // Note: this is a `and` because we are using powers of two minus one for our capacity
            bucketIndex = (bucketIndex + step) & capacityMask;
        }
        int index = bucketIndex;
        return index >= 0;
    }

    // Returns a string representation of this set of [Int]s. Example: "[1, 3]".
    @Override
    public final String toString() {
        StringBuilder toStringBuilder = new StringBuilder();
        toStringBuilder.append("[");
        int[] slots = this.slots;
        long[] control = this.control;
        // The final long is never scanned.
        int lastIndex = (control.length - 2);
        if (lastIndex >= 0) {
            int i = 0;
            int max = 0;
            while (true) {
                long slice = control[i];
                long sliceMask = slice;
                long isEmptyMask = (~(sliceMask << 7)) & (sliceMask & 0x8080808080808080L);
                // Skip groups in which every slot is empty or deleted
                if (isEmptyMask != 0x8080808080808080L) {
                    int bitIndex = 8;
                    int delta = (i - lastIndex);
                    // Every group holds 8 slots except the last one, which holds 7
                    bitIndex = 8 - (~delta >>> 31);
                    int n = bitIndex;
                    for (int j = 0; j < n; j++) {
                        // If a given control is empty or deleted, the high bit will be set, so we
                        // only care about cases where the first bit is *not* set.
                        if ((slice & 0xff) < 128) {
                            int index = (i << 3) + j;
                            int element = slots[index];
                            if (max == -1) {
                                toStringBuilder.append("...");
                                return toStringBuilder.toString();
                            }
                            if (max != 0) {
                                toStringBuilder.append(", ");
                            }
                            toStringBuilder.append(element);
                            max++;
                        }
                        slice = slice >> 8;
                    }
                    if (bitIndex != 8) {
                        break;
                    }
                }
                if (i == lastIndex) {
                    break;
                }
                i++;
            }
        }
        toStringBuilder.append("]");
        return toStringBuilder.toString();
    }

    // Returns a hash code value for this set. The hash code of a set is defined to be the sum
    // of the hash code of each element in the set.
    @Override
    public final int hashCode() {
        // A plain sum that wraps on overflow; it does not depend on slot order, so equal sets hash
        // alike.
        int hashCode = 0;
        int[] slots = this.slots;
        long[] control = this.control;
        int lastIndex = (control.length - 2);
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long slice = control[i];
                long sliceMask = slice;
                long isEmptyMask = (~(sliceMask << 7)) & (sliceMask & 0x8080808080808080L);
                // Skip groups in which every slot is empty or deleted
                if (isEmptyMask != 0x8080808080808080L) {
                    int bitIndex = 8;
                    int delta = (i - lastIndex);
                    // Every group holds 8 slots except the last one, which holds 7
                    bitIndex = 8 - (~delta >>> 31);
                    int n = bitIndex;
                    for (int j = 0; j < n; j++) {
                        // If a given control is empty or deleted, the high bit will be set, so we
                        // only care about cases where the first bit is *not* set.
                        if ((slice & 0xff) < 128) {
                            int index = (i << 3) + j;
                            int element = slots[index];
                            hashCode = hashCode + Integer.hashCode(element);
                        }
                        slice = slice >> 8;
                    }
                    if (bitIndex != 8) {
                        break;
                    }
                }
                if (i == lastIndex) {
                    break;
                }
                i++;
            }
        }
        return hashCode;
    }

    // Compares the specified [other] set with `this` set for equality. Two sets are equal if they
    // contain the same elements.
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IntHashSetBase)) {
            return false;
        }
        IntHashSetBase set = ((IntHashSetBase) other);
        // With equal sizes, finding every element of this set in the other proves they are equal;
        // this relies on size being accurate.
        if (set.size != size) {
            return false;
        }
        int[] slots = this.slots;
        long[] control = this.control;
        int lastIndex = (control.length - 2);
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long slice = control[i];
                long sliceMask = slice;
                long isEmptyMask = (~(sliceMask << 7)) & (sliceMask & 0x8080808080808080L);
                // Skip groups in which every slot is empty or deleted
                if (isEmptyMask != 0x8080808080808080L) {
                    int bitIndex = 8;
                    int delta = (i - lastIndex);
                    // Every group holds 8 slots except the last one, which holds 7
                    bitIndex = 8 - (~delta >>> 31);
                    int n = bitIndex;
                    for (int j = 0; j < n; j++) {
                        // If a given control is empty or deleted, the high bit will be set, so we
                        // only care about cases where the first bit is *not* set.
                        if ((slice & 0xff) < 128) {
                            int index = (i << 3) + j;
                            int element = slots[index];
                            // Bail quickly once we reach a miss
                            if (!set.contains(element)) {
                                return false;
                            }
                        }
                        slice = slice >> 8;
                    }
                    if (bitIndex != 8) {
                        return true;
                    }
                }
                if (i == lastIndex) {
                    return true;
                }
                i++;
            }
        }
        return true;
    }

    private IntHashSetBase() {}

    /**
     * The capacity is ignored; the set starts with the shared empty arrays.
     */
    public IntHashSetBase(int capacity) {
        this();
    }
}
