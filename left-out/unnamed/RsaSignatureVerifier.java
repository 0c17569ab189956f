/*
 * Checks an RSA signature. When all three strings are non-empty, it decodes a Base64 X.509 public
 * key, decodes the Base64 signature and verifies it over signedData with SHA1withRSA. An empty
 * input, a bad key, a bad signature encoding or a failed verification returns false.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class RsaSignatureVerifier {

    public static boolean verifySignature(String encodedPublicKey, String signedData, String signature) throws IOException {
        if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(encodedPublicKey) && !TextUtils.isEmpty(signature)) {
            PublicKey publicKey;
            try {
                byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                // The decoded bytes must be an X.509 SubjectPublicKeyInfo encoding. Other formats
                // raise InvalidKeySpecException, which is reported with a prefix.
                publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
            } catch (NoSuchAlgorithmException e) {
                ErrorHandler.handle(e);
                return false;
            } catch (InvalidKeySpecException e) {
                MessageErrorHandler.handleWithPrefix(e, "Invalid key specification: ");
                return false;
            }
            byte[] decodedSignature;
            try {
                decodedSignature = Base64.decode(signature, Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                return false;
            }
            try {
                Signature sig = Signature.getInstance("SHA1withRSA");
                sig.initVerify(publicKey);
                // String.getBytes uses the platform default charset, so the signature only
                // verifies if it was made over signedData encoded in that charset.
                sig.update(signedData.getBytes());
                if (sig.verify(decodedSignature)) {
                    return true;
                }
            } catch (NoSuchAlgorithmException e) {
                ErrorHandler.handle(e);
                return false;
            } catch (InvalidKeyException | SignatureException e) {
                // Treated as a failed verification.
            }
            return false;
        } else {
            return false;
        }
    }
}
