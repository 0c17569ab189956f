/*
 * Runs a cipher configured as AES/GCM without padding over a byte array and splits the output into
 * a body and a trailing tag. decrypt wraps the raw key bytes in a SymmetricKey and asks the shared
 * CipherFactory for a cipher bound to the associated data. It then runs doFinal once over the
 * whole input, copies all but the last 16 output bytes into the result data and the last 16 into
 * the result tag. Any cipher failure surfaces as CipherOperationException.
 */
package unnamed;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

public class AesGcmDecryptor extends CryptoAlgorithm {
    public final CipherFactory cipherFactory;

    public AesGcmDecryptor() {
        this.transformation = "AES/GCM/NoPadding";
        this.provider = "";
        this.cipherFactory = new CipherFactory();
    }


    public final DecryptResult decrypt(byte[] cipherText, byte[] symmetricKey, byte[] associatedData) throws CipherOperationException {

        byte[] tag;
        byte[] output_decrypt;
        SymmetricKey keySpec = new SymmetricKey(symmetricKey);
        // The associated data is handed to the factory here, so the cipher is built per call and
        // never reused between inputs.
        Cipher cipher_decrypt = this.cipherFactory.createCipher(keySpec, associatedData, 1);
        try {
            output_decrypt = cipher_decrypt.doFinal(cipherText);
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            // GCM tag mismatches arrive as AEADBadTagException, which is a BadPaddingException, so
            // they also end up here.
            throw new CipherOperationException(e.toString(), e);
        }

        // The cipher output ends with a 16-byte authentication tag.
        Body body = new Body();
        // Example: 40 output bytes give 24 data bytes and a 16-byte tag; output shorter than 16
        // bytes makes this size negative, and the array allocation below throws
        // NegativeArraySizeException.
        int cipherTextSize = output_decrypt.length - 16;
        byte[] conpressedData = new byte[cipherTextSize];
        System.arraycopy(output_decrypt, 0, conpressedData, 0, cipherTextSize);
        body.data = conpressedData;
        tag = new byte[16];
        System.arraycopy(output_decrypt,
                cipherTextSize,
                tag,
                0,
                tag.length);

        byte[] data = body.data;
        DecryptResult result = new DecryptResult();
        result.data = data;
        result.tag = tag;
        return result;
    }
}
