package unnamed

import dev.whyoleg.cryptography.algorithms.AES

/**
 * A fresh AES-GCM key and the same key wrapped with the server's public key, in Base64.
 */
class EncryptedKey(@JvmField val key: AES.GCM.Key, @JvmField val base64Key: String)
