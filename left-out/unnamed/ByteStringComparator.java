/*
 * Orders two ByteString values byte by byte as unsigned numbers; when either runs out first, sizes
 * decide, so a prefix sorts before the longer string.
 */
package unnamed;

import java.util.Comparator;

public final class ByteStringComparator implements Comparator
{
    @Override
    public final int compare(Object first, Object second) {
        ByteString firstString = (ByteString) first;
        ByteString secondString = (ByteString) second;
        ByteArrayIterator iter1 = new ByteArrayIterator(firstString);
        ByteArrayIterator iter2 = new ByteArrayIterator(secondString);

        int result;
        do {
            if (!iter1.hasNext() || !iter2.hasNext()) {
                return Integer.valueOf(firstString.size()).compareTo(secondString.size());
            }

            // Masking with 255 makes byte 0x80 compare as 128, above 0x7F, rather than as -128.
            result = Integer.valueOf(iter1.nextByte() & 255).compareTo(iter2.nextByte() & 255);
        } while (result == 0);

        return result;
    }
}
