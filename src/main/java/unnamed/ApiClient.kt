package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

/**
 * The Ktor client (OkHttp engine) for the app's own server, at ServerSettings.baseUrl. Answers are
 * checked by the caller, not thrown for their status.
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
        }
        val created = SuspendFunctionHost(ServerSettings.baseUrl, client)
        host = created
        return created
    }
}
