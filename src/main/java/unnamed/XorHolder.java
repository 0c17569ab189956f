/*
 * Exposes a shared XorCodec whose static xor combines a byte array with a string. It returns a new
 * array the same length as keyBytes and leaves the input unchanged.
 */
package unnamed;

public final class XorHolder {
    public static final XorCodec INSTANCE = new XorCodec(0);

    public static final class XorCodec {
        public XorCodec(int i) {
            this();
        }

        // XORs every byte with the string's characters, cycling through the string.
        public static byte[] xor(String plainText, byte[] keyBytes) {
            int length = plainText.length();
            int dataLength = keyBytes.length;
            byte[] result = new byte[dataLength];
            int keyIndex = 0;
            for (int i = 0; i < dataLength; i++) {
                // The index wraps, so a 3-character string over 5 bytes uses characters 0, 1, 2,
                // 0, 1. The byte cast keeps only the low 8 bits of each XOR.
                if (keyIndex == length) {
                    keyIndex = 0;
                }
                result[i] = (byte) (keyBytes[i] ^ plainText.charAt(keyIndex));
                keyIndex++;
            }
            return result;
        }

        private XorCodec() {
        }
    }
}
