/*
 * Encrypts and decrypts byte arrays with Triple DES in CBC mode with PKCS5 padding. The key comes
 * from the bytes of the key string in the platform default charset. The IV bytes come from
 * CipherUtils.ivBytes, given the cipher and the IV string.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TripleDesCipher {

    /**
     * Any failure, such as a wrong key length, a bad IV or bad padding, is caught and gives null
     * instead of an exception.
     */
    public static byte[] decrypt(String key, String iv, byte[] data) {
        try {
            SecretKeySpec skSpec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skSpec, new IvParameterSpec(CipherUtils.ivBytes(cipher, iv)));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Mirrors decrypt in ENCRYPT_MODE and also returns null on any failure.
     */
    public static byte[] encrypt(String key, String iv, byte[] data) {
        try {
            SecretKeySpec skSpec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skSpec, new IvParameterSpec(CipherUtils.ivBytes(cipher, iv)));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }

    }
}
