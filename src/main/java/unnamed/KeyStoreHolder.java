package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds the master key in memory while the vault is unlocked, and encrypts with it.
 */
public final class KeyStoreHolder {
    public static final KeyStoreHolder INSTANCE = new KeyStoreHolder();
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The master key; null while locked. */
    public volatile byte[] secretKey;
    /** True once a master key has been saved, so locking applies. */
    public volatile boolean enabled;

    private KeyStoreHolder() {
    }

    public synchronized void saveKey(byte[] key) {
        secretKey = key;
        enabled = true;
    }

    /** Locks: drops the key from memory. */
    public synchronized void clearKey() {
        secretKey = null;
    }

    public boolean isUnlocked() {
        return secretKey != null;
    }

    /**
     * AES-256-GCM with a random 12-byte IV put before the ciphertext and a 128-bit tag; the result
     * is Base64.
     */
    public static String encrypt(String text, byte[] key) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[IV_LENGTH + sealed.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Throws IllegalArgumentException when the text was not encrypted with this key.
     */
    public static String decrypt(String text, byte[] key) {
        byte[] data = Base64.decode(text, Base64.NO_WRAP);
        if (data.length < IV_LENGTH) {
            throw new IllegalArgumentException("Not enough data to read iv (expected 12, got " + data.length + ")");
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
