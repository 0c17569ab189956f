package app.dalsatix.passstore.crypto.totp;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Time-based one-time codes: RFC 6238 TOTP (HMAC-SHA1 by default, 30 s steps) and the Steam
 * Guard variant (five characters of STEAM_CHARS from the same HMAC-SHA1 value).
 */
public final class TotpGenerator {
    public static final String STEAM_CHARS = "23456789BCDFGHJKMNPQRTVWXY";

    private TotpGenerator() {
    }

    /**
     * The code of the time step holding timeSeconds, zero-padded to digits.
     */
    public static String totp(byte[] key, long timeSeconds, int period, int digits, String algorithm) {
        int value = truncate(hmac(algorithm, key, timeSeconds / period));
        int modulo = 1;
        for (int i = 0; i < digits; i++) {
            modulo *= 10;
        }
        StringBuilder code = new StringBuilder(Integer.toString(value % modulo));
        while (code.length() < digits) {
            code.insert(0, '0');
        }
        return code.toString();
    }

    /**
     * Steam Guard: 30 s steps, HMAC-SHA1, the truncated value written in base 26 from its lowest
     * digit.
     */
    public static String steam(byte[] key, long timeSeconds) {
        int value = truncate(hmac("SHA1", key, timeSeconds / 30));
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            code.append(STEAM_CHARS.charAt(value % STEAM_CHARS.length()));
            value /= STEAM_CHARS.length();
        }
        return code.toString();
    }

    /**
     * RFC 4226 dynamic truncation: 31 bits from the offset the last nibble names.
     */
    public static int truncate(byte[] hash) {
        int offset = hash[hash.length - 1] & 0xf;
        return ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
    }

    /**
     * algorithm is SHA1, SHA256 or SHA512 (as otpauth names them).
     */
    public static byte[] hmac(String algorithm, byte[] key, long counter) {
        String name = "Hmac" + (algorithm == null ? "SHA1" : algorithm.toUpperCase(java.util.Locale.ROOT).replace("-", ""));
        try {
            Mac mac = Mac.getInstance(name);
            mac.init(new SecretKeySpec(key, name));
            return mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
