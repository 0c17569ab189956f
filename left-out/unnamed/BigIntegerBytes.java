/*
 * Fits a BigInteger's big-endian bytes into exactly length bytes, left-padding with zeros,
 * dropping one leading zero sign byte, or logging and returning null when it cannot fit.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * Byte utility methods for BigInteger values
 */
public final class BigIntegerBytes {

    public static byte[] toFixedBytes(int length, BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes.length == length) {
            return bytes;
        }

        if (bytes.length < length) {
            byte padBytes[] = new byte[length];
            // Length 4, value 255: [0x00, 0xFF] becomes [0, 0, 0, 0xFF].
            System.arraycopy(bytes, 0, padBytes, length - bytes.length, bytes.length);
            return padBytes;
        }

        // a single leading zero sign byte can be dropped
        if (bytes.length == length + 1 && bytes[0] == 0) {
            return Arrays.copyOfRange(bytes, 1, bytes.length);
        }

        Logger2.error(StringHelper.format(length, "value is too large to be represented in ", " bytes"));
        return null;
    }
}
