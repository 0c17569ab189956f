/*
 * Converts between bytes and RFC 4648 Base32 text by passing bits through an int buffer: decode
 * adds 5 bits per character and writes a byte whenever 8 are held, while encode takes 5 bits at a
 * time. Trailing bits short of a byte are dropped on decode, so encode followed by decode gives
 * back the same bytes.
 */
package app.dalsatix.passstore.crypto.totp;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

/**
 * Base32 of RFC 4648 (A-Z, 2-7), the form two-step secrets are written in.
 */
public final class Base32 {
    public static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    private Base32() {
    }

    /**
     * Case, spaces, dashes and trailing '=' are ignored. Null when the text holds any other
     * character or no data at all.
     */
    public static byte[] decode(String text) {
        if (text == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int buffer = 0;
        int bits = 0;
        String upper = text.toUpperCase(Locale.ROOT);
        for (int i = 0; i < upper.length(); i++) {
            char c = upper.charAt(i);
            if (c == ' ' || c == '-' || c == '=') {
                continue;
            }
            int value = ALPHABET.indexOf(c);
            if (value < 0) {
                return null;
            }
            buffer = (buffer << 5) | value;
            bits += 5;
            if (bits >= 8) {
                bits -= 8;
                // For example, "MY" gives M (12) and Y (24), which makes 10 bits 0110011000; bits
                // drops to 2 and 01100110 (0x66) is written.
                out.write((buffer >> bits) & 0xff);
            }
        }
        return out.size() == 0 ? null : out.toByteArray();
    }

    /**
     * Without padding.
     */
    public static String encode(byte[] data) {
        StringBuilder out = new StringBuilder();
        int buffer = 0;
        int bits = 0;
        for (byte b : data) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                bits -= 5;
                out.append(ALPHABET.charAt((buffer >> bits) & 31));
            }
        }
        if (bits > 0) {
            // The last 1 to 4 bits are padded with zeros on the right; for 0x66 the leftover 110
            // becomes 11000, written as Y.
            out.append(ALPHABET.charAt((buffer << (5 - bits)) & 31));
        }
        return out.toString();
    }
}
