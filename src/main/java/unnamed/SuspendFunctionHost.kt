/*
 * Sends requests to the subscription server through the Ktor client and turns each JSON answer
 * into a PurchaseStatus. Each public call only describes its request, and status sends it, checks
 * the HTTP status, then the answer's code, and parses data. freeTrial, bindGP and restore hand the
 * building of their request to SubscriptionRequestBuilder with their params and a distinct number:
 * 2, 3 or 4.
 */
package unnamed

import com.google.gson.JsonParser
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import java.io.IOException
import kotlinx.coroutines.runBlocking

/**
 * The app's own subscription server (v1/subscriptions/...). Every answer is {code, msg, data}: a
 * code other than 0, or an HTTP error, is thrown as an IOException, and data is the user's
 * subscription status. The *Blocking calls are for Java callers on a background thread.
 */
class SuspendFunctionHost(@JvmField val baseUrl: String, @JvmField val httpClient: HttpClient) {

    suspend fun subscription(): PurchaseStatus = status {
        method = HttpMethod.Get
        url.takeFrom(baseUrl + "v1/subscriptions/get")
    }

    suspend fun freeTrial(params: Map<String, String?>?): PurchaseStatus = status { SubscriptionRequestBuilder(this@SuspendFunctionHost, params, 2).invoke(this) }

    suspend fun bindGP(params: Map<String, String?>?): PurchaseStatus = status { SubscriptionRequestBuilder(this@SuspendFunctionHost, params, 3).invoke(this) }

    suspend fun restore(params: Map<String, String?>?): PurchaseStatus = status { SubscriptionRequestBuilder(this@SuspendFunctionHost, params, 4).invoke(this) }

    @Throws(IOException::class)
    fun subscriptionBlocking(): PurchaseStatus = runBlocking { subscription() }

    @Throws(IOException::class)
    fun freeTrialBlocking(params: Map<String, String?>?): PurchaseStatus = runBlocking { freeTrial(params) }

    @Throws(IOException::class)
    fun bindGPBlocking(params: Map<String, String?>?): PurchaseStatus = runBlocking { bindGP(params) }

    @Throws(IOException::class)
    fun restoreBlocking(params: Map<String, String?>?): PurchaseStatus = runBlocking { restore(params) }

    private suspend fun status(block: HttpRequestBuilder.() -> Unit): PurchaseStatus {
        val response = httpClient.request(block)
        val text = response.bodyAsText()
        if (!response.status.isSuccess()) {
            throw IOException("HTTP " + response.status.value)
        }
        val answer = JsonParser.parseString(text).asJsonObject
        // A missing code counts as 0, success. A non-zero code throws with msg, or with "code N"
        // when msg is absent: code 5 without msg gives "code 5".
        val code = answer.get("code")?.asInt ?: 0
        if (code != 0) {
            throw IOException(answer.get("msg")?.asString ?: "code $code")
        }
        // Gson returns null when data is absent, and that case yields a default PurchaseStatus()
        // instead.
        return NetDiskServices.gson.fromJson(answer.get("data"), PurchaseStatus::class.java) ?: PurchaseStatus()
    }
}
