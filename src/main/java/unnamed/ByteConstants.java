/*
 * Holds a shared five-byte array, PREFIX, filled once when the class is initialized.
 */
package unnamed;

public final class ByteConstants {
    public static final byte[] PREFIX;

    static {
        byte[] bArr = new byte[5];
        bArr[0] = -96;
        bArr[1] = 0;
        bArr[2] = 0;
        bArr[3] = 3;
        bArr[4] = 8;
        PREFIX = bArr;
    }
}
