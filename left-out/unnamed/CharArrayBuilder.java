/*
 * Growable char buffer where chars is the backing array and length counts the used prefix;
 * toCharArray copies just that prefix.
 */
package unnamed;

import java.util.Arrays;

public final class CharArrayBuilder extends GrowableBuffer {

    @Override
    public final int length() {
        return length;
    }

    public char[] chars;
    public int length;

    @Override
    public final Object toCharArray() {
        return Arrays.copyOf(chars, length);
    }

    @Override
    public final void ensureCapacity(int needed) {
        char[] backing = chars;
        if (backing.length < needed) {
            // Grows to the larger of double the capacity and the request. For example, capacity 8
            // needing 10 becomes 16, and needing 20 becomes 20.
            int grown = backing.length * 2;
            chars = Arrays.copyOf(backing, needed >= grown ? needed : grown);
        }
    }

}
