package unnamed

import dev.whyoleg.cryptography.CryptographyProvider
import dev.whyoleg.cryptography.algorithms.AES
import dev.whyoleg.cryptography.algorithms.RSA
import dev.whyoleg.cryptography.algorithms.SHA256

/**
 * The two lazily made parts of KeyProvider: kind 0 is the AES-GCM (256-bit) key generator, kind 1
 * the RSA-OAEP (SHA-256) encryptor on the server's public key, read from ServerSettings.publicKey
 * (PEM); without that key, kind 1 fails with IllegalStateException.
 */
class BaseKeyProvider(private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val provider = CryptographyProvider.Default
        return when (kind) {
            0 -> provider.get(AES.GCM).keyGenerator(AES.Key.Size.B256)
            else -> {
                val pem = checkNotNull(ServerSettings.publicKey) { "The server's public key is not set" }
                provider.get(RSA.OAEP).publicKeyDecoder(SHA256)
                    .decodeFromByteArrayBlocking(RSA.PublicKey.Format.PEM, pem.encodeToByteArray())
                    .encryptor()
            }
        }
    }
}
