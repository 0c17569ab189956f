package unnamed

import dev.whyoleg.cryptography.algorithms.AES
import dev.whyoleg.cryptography.materials.key.KeyGenerator
import dev.whyoleg.cryptography.operations.AuthenticatedEncryptor
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

class KeyProvider {
    companion object {
        const val DEFAULT_MODE = 0
    }

    @OptIn(ExperimentalEncodingApi::class)
    suspend fun generateKey(): EncryptedKey {
        @Suppress("UNCHECKED_CAST")
        val keyHolder = primaryKeyProvider.value as KeyGenerator<AES.GCM.Key>

        // The library borrows a pooled generator and gives it back even if generation fails.
        val generatedKey = keyHolder.generateKey()
        val step = secondaryKeyProvider.value as AuthenticatedEncryptor

        // encoded is only used as raw key bytes; the library fails any other JDK key format with
        // IllegalStateException.
        val encoded = generatedKey.encodeToByteArray(AES.Key.Format.RAW)
        // Encrypts the whole encoded array, from offset 0 to its full length.
        val encrypted = step.encrypt(encoded)

        return EncryptedKey(
            generatedKey,
            Base64.Default.encode(encrypted)
        )
    }

    /**
     * SYNCHRONIZED runs each initializer at most once, even under concurrent first access.
     */
    private val primaryKeyProvider = BaseKeyProvider(
        0
    ).let {
        lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED,
            initializer = it
        )
    }

    private val secondaryKeyProvider = BaseKeyProvider(
        1
    ).let {
        lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED,
            initializer = it
        )
    }
}
