/*
 * Base64 codec over byte arrays using the standard alphabet. encode packs each 3 input bytes into
 * 4 alphabet characters, adds a newline after every 76 of them and pads a 1- or 2-byte tail with
 * '='. decode first trims trailing whitespace and padding, then skips whitespace, maps each
 * character back to 6 bits and rebuilds the bytes. It returns null on any character outside the
 * alphabet.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class Base642 {

    public static final byte[] ALPHABET = {
            (byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D', (byte) 'E',
            (byte) 'F', (byte) 'G', (byte) 'H', (byte) 'I', (byte) 'J',
            (byte) 'K', (byte) 'L', (byte) 'M', (byte) 'N', (byte) 'O',
            (byte) 'P', (byte) 'Q', (byte) 'R', (byte) 'S', (byte) 'T',
            (byte) 'U', (byte) 'V', (byte) 'W', (byte) 'X', (byte) 'Y',
            (byte) 'Z', (byte) 'a', (byte) 'b', (byte) 'c', (byte) 'd',
            (byte) 'e', (byte) 'f', (byte) 'g', (byte) 'h', (byte) 'i',
            (byte) 'j', (byte) 'k', (byte) 'l', (byte) 'm', (byte) 'n',
            (byte) 'o', (byte) 'p', (byte) 'q', (byte) 'r', (byte) 's',
            (byte) 't', (byte) 'u', (byte) 'v', (byte) 'w', (byte) 'x',
            (byte) 'y', (byte) 'z', (byte) '0', (byte) '1', (byte) '2',
            (byte) '3', (byte) '4', (byte) '5', (byte) '6', (byte) '7',
            (byte) '8', (byte) '9', (byte) '+',
            (byte) '/'
    };

    public static String encode(byte[] data) throws UnsupportedEncodingException {
        // Buffer size is this estimate plus one byte per 76 characters for newlines plus 3 spare;
        // e.g. 57 bytes gives 76 characters and a buffer of 80.
        int encodedLength = data.length * 4 / 3;
        byte[] dst = new byte[encodedLength / 76 + 3 + encodedLength];
        int outi = 0;
        int lineBreaks = 0;
        // off3 is the largest multiple of 3 not above the length; e.g. 10 bytes give off3 9,
        // leaving one byte for the tail switch.
        int off3 = data.length - data.length % 3;
        for (int i = 0; i < off3; i += 3) {
            dst[outi++] = ALPHABET[(data[i] & 0xff) >> 2];
            dst[outi++] = ALPHABET[((data[i] & 0x03) << 4) | ((data[i + 1] & 0xff) >> 4)];
            dst[outi++] = ALPHABET[((data[i + 1] & 0x0f) << 2) | ((data[i + 2] & 0xff) >> 6)];
            dst[outi++] = ALPHABET[(data[i + 2] & 0x3f)];
            // A line break follows every 76 encoded characters.
            if ((outi - lineBreaks) % 76 == 0 && outi != 0) {
                dst[outi++] = (byte) '\n';
                lineBreaks++;
            }
        }

        switch (data.length % 3) {
            case 1: {
                dst[outi++] = ALPHABET[(data[off3] & 0xff) >> 2];
                // One leftover byte holds 8 bits: the first character takes 6 of them, and its low
                // 2 bits become the top of the second character.
                dst[outi++] = ALPHABET[(data[off3] & 0x03) << 4];
                dst[outi++] = (byte) '=';
                dst[outi++] = (byte) '=';
                break;
            }
            case 2: {
                dst[outi++] = ALPHABET[(data[off3] & 0xff) >> 2];
                dst[outi++] = ALPHABET[((data[off3] & 0x03) << 4) | ((data[off3 + 1] & 0xff) >> 4)];
                dst[outi++] = ALPHABET[(data[off3 + 1] & 0x0f) << 2];
                dst[outi++] = (byte) '=';
                break;
            }
        }
        return new String(dst, 0, outi, "utf-8");
    }

    public static byte[] decode(byte[] data) {
        int len = data.length;
        // Capacity is 3 bytes per 4 input characters, and input shorter than 4 characters returns
        // an empty array.
        int len34 = len / 4 * 3;
        if (len34 == 0) {
            return new byte[0];
        }
        byte[] b = new byte[len34];
        int pad = 0;
        // Drop trailing whitespace and '=' padding, counting the padding characters.
        while (len > 0) {
            byte last = data[len - 1];
            if (!isWhiteSpace(last)) {
                // 61 is '=' in ASCII, so only padding is counted; any other non-whitespace byte
                // ends the trim.
                if (last != 61) {
                    break;
                }
                pad++;
            }
            len--;
        }
        int b4 = 0;
        int charCount = 0;
        int outindex = 0;
        for (int i = 0; i < len; i++) {
            byte tri = data[i];
            if (isWhiteSpace(tri)) {
                continue;
            } else if (tri >= 'A' && tri <= 'Z') {
                // Maps characters to 6-bit values: 'A'-'Z' to 0-25, 'a'-'z' to 26-51 (97 minus
                // 71), and '0'-'9' to 52-61 (48 plus 4).
                tri -= 65;
            } else if (tri >= 'a' && tri <= 'z') {
                tri -= 71;
            } else if (tri >= '0' && tri <= '9') {
                tri += 4;
            } else if (tri == '+') {
                tri = 62;
            } else if (tri == '/') {
                tri = 63;
            } else {
                return null;
            }
            b4 = (b4 << 6) | tri;
            // Each fourth character completes 24 bits and its three bytes are written; bits above
            // 24 left in b4 are masked off.
            if (charCount % 4 == 3) {
                b[outindex++] = (byte) ((b4 & 0xff0000) >> 16);
                b[outindex++] = (byte) ((b4 & 0xff00) >> 8);
                b[outindex++] = (byte) (b4 & 0xff);
            }
            charCount++;
        }
        if (pad > 0) {
            // The partial group is shifted as if the padded characters were zeros; e.g. "QQ=="
            // gives pad 2 and b4 1040, shifted by 12 to 0x410000, writing the single byte 0x41.
            b4 = b4 << (6 * pad);
            b[outindex++] = (byte) ((b4 & 0xff0000) >> 16);
            if (pad == 1) {
                b[outindex++] = (byte) ((b4 & 0xff00) >> 8);
            }
        }
        byte[] out = new byte[outindex];
        // Trims the buffer to the bytes actually written, which is fewer than len34 when padding
        // or whitespace was present.
        System.arraycopy(b, 0, out, 0, outindex);
        return out;
    }


    private static boolean isWhiteSpace(byte octect) {
        return (octect == 10 || octect == 13 || octect == 32 || octect == 9);
    }
}
