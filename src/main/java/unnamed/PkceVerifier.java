package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * PKCE (RFC 7636) for a code sign-in: a random verifier, and its S256 challenge (the URL-safe
 * Base64 of its SHA-256, without padding) that goes with the authorization request; the verifier
 * goes with the code exchange.
 */
public final class PkceVerifier {
    public static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~";
    public String verifier;
    public String challenge;

    /** A new random verifier of 128 characters, with its challenge. */
    public PkceVerifier() {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 128; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        this.verifier = sb.toString();
        this.challenge = challengeOf(this.verifier);
    }

    /** Empty, for a verifier restored from saved state. */
    public PkceVerifier(int ignored) {
    }

    public static String challengeOf(String verifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
