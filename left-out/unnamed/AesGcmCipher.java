/*
 * Encrypts with AES in GCM mode. The constructor asks the CryptoProvider for an
 * "AES/GCM/NoPadding" cipher pool. Each encrypt call draws a fresh 12-byte IV from the provider's
 * SecureRandom, sets up a Cipher from that pool with a 128-bit tag, and returns the IV together
 * with a CipherStream over the pool entry.
 */
package unnamed;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class AesGcmCipher implements BlockCipher, Decrypter, Encrypter {
    public final CryptoProvider cryptoProvider;
    public final ObjectPool2 keyMaterial;
    public final SecretKey secretKey;

    public AesGcmCipher(CryptoProvider cryptoProvider, SecretKey secretKey) {
        this.cryptoProvider = cryptoProvider;
        this.secretKey = secretKey;
        this.keyMaterial = cryptoProvider.createCipher("AES/GCM/NoPadding");
    }

    @Override
    public final Codec encrypt() {
        try {
            // A new IV on every call, because GCM must never reuse an IV with the same key.
            byte[] RANDOM_IV = new byte[12];
            CryptoProvider provider = this.cryptoProvider;
            ((SecureRandom) provider.random).nextBytes(RANDOM_IV);
            ObjectPool2 pool = this.keyMaterial;
            pool.getClass();
            PoolEntry entry = new PoolEntry(pool);
            Cipher cipher = (Cipher) entry.get();
            GCMParameterSpec spec = new GCMParameterSpec(128, RANDOM_IV);
            SecureRandom random = (SecureRandom) provider.random;
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, this.secretKey, spec, random);
            CipherStream stream = new CipherStream(entry);
            return new EncryptionResult(2, RANDOM_IV, stream);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable leaves unchanged, checked or not; the
        // RuntimeException return type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
