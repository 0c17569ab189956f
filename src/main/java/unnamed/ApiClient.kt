package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.defaultRequest

/**
 * The Ktor client (OkHttp engine) for the app's own server, at ServerSettings.baseUrl. Every
 * request carries RequestHeaders' default headers. Answers are checked by the caller, not thrown
 * for their status.
 */
object ApiClient {
    @Volatile
    private var host: SuspendFunctionHost? = null

    @JvmStatic
    fun service(): SuspendFunctionHost {
        val current = host
        if (current != null && current.baseUrl == ServerSettings.baseUrl) {
            return current
        }
        val client = HttpClient(OkHttp) {
            expectSuccess = false
            defaultRequest { defaultHeaders(this) }
        }
        val created = SuspendFunctionHost(ServerSettings.baseUrl, client)
        host = created
        current?.httpClient?.close()
        return created
    }

    @JvmStatic
    fun defaultHeaders(defaultRequest: DefaultRequest.DefaultRequestBuilder) {
        val headers = defaultRequest.headers
        // Uses append, so a header the request already has gets a second value rather than
        // being replaced.
        for ((key, value) in RequestHeaders.headers) {
            headers.append(key, value)
        }
    }
}
