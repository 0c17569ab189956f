package unnamed

import java.security.Key
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class KeyProvider {
    companion object {
        const val DEFAULT_MODE = 0
    }

    suspend fun generateKey(): EncryptedKey {
        val keyHolder = primaryKeyProvider.value as KeyHolderBase

        // Generators are pooled; the borrowed one goes back even if generation fails
        val pooled = keyHolder.generatorPool.acquire()
        val secretKey: SecretKey
        try {
            val generator = pooled as KeyGenerator
            keyHolder.configure.invoke(generator)
            secretKey = generator.generateKey()
        } finally {
            // The generator goes back to the pool even if configure or generateKey throws.
            keyHolder.generatorPool.release(pooled)
        }
        val generatedKey = keyHolder.wrapKey.invoke(secretKey) as GeneratedKey
        val step = secondaryKeyProvider.value as Step

        val rawKey = generatedKey.key as Key
        // encoded is only used as raw key bytes, so any other format fails with
        // IllegalStateException.
        check(rawKey.format == "RAW") {
            "Wrong JDK Key format, expected `RAW` got `${rawKey.format}`"
        }
        val encoded = rawKey.encoded
        // Encrypts the whole encoded array, from offset 0 to its full length.
        val encrypted = (step as CipherStep).cipher().process(0, encoded, encoded.size)

        return EncryptedKey(
            generatedKey,
            TextEncoding.encode(TextEncoding.DEFAULT, encrypted)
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
