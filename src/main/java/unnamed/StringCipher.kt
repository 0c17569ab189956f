package unnamed

/**
 * The cipher of one request to the app's server, kept on the request under RequestHeaders'
 * "cipher" key: base64Key is its AES key wrapped for the server, decrypt opens the server's
 * encrypted answer.
 */
interface StringCipher {
    val base64Key: String

    fun decrypt(encoded: ByteArray): Any
}
