/*
 * Encrypts strings and decrypts byte arrays with a GCM cipher setup held in AesKeySetup.
 * Encryption turns the text into UTF-8 bytes, runs them through the setup's encryptor and
 * Base64-encodes the output. Decryption treats the first 12 bytes as the IV, initialises a cipher
 * with it and reads the data that follows.
 */
package unnamed

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

public class AesCipher(private val key: KeyHolder, override val base64Key: String) : StringCipher {

    private val cipher = AesKeySetup(key.secretKey, key.cryptoProvider)

    override fun decrypt(encoded: ByteArray): Any =
        encoded.let {
            // Input shorter than 12 bytes fails here with IllegalArgumentException. Input of
            // exactly 12 bytes passes, leaving an empty range from offset 12 to the end.
            require(encoded.size >= 12) {
                "Not enough data to read iv (expected 12, got ${encoded.size})"
            }
            val dec = CipherFactory(cipher.secretKey)
            // The IV is bytes 0 to 11 of the input, and 128 is the authentication tag length in
            // bits.
            dec.create().init(
                Cipher.DECRYPT_MODE,
                cipher.cipher,
                GCMParameterSpec(128, encoded, 0, 12), cipher.cryptoProvider.random
            )
            CipherStream(dec).read(12, encoded, encoded.size)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AesCipher) return false

        if (key != other.key) return false
        if (base64Key != other.base64Key) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + base64Key.hashCode()
        return result
    }


    override fun toString(): String = "AESCipher(key=$key, base64Key=$base64Key)"


    override suspend fun encrypt(data: String): EncodedText {
        val payload = data.toByteArray()

        val crypted = cipher.encryptor().read(0, payload, payload.size)

        return EncodedText.parse(Base64Codec.DEFAULT.encode(crypted))
    }

}
