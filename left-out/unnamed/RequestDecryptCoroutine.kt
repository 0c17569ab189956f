/*
 * Holds client pipeline pieces: a response interceptor that decrypts bodies, a sender step that
 * validates each response, and a request interceptor that runs each call under its own job. It
 * also holds an adapter that turns a sender block into a plain two-argument function. The decrypt
 * step reads the response from savedRoute and the request attributes from savedRoute2 of the same
 * StateHolder.
 */
package unnamed

// Replaces an encrypted response body with its decrypted bytes; a response that does not echo the request id fails the call, on any other failure the original body is passed on.
val decryptRequest: suspend FlowCollector.(Scope2) -> Unit = { input ->
    val typeInfo = input.typeInfo
    val payload = input.payload
    if (payload is ByteSource) {
        val holder = context as StateHolder
        val savedRequest = holder.savedRoute
        val contentType = Combiners.contentType(savedRequest)
        val statusCode = savedRequest.status.value
        // Only a 2xx response whose content type matches ENCRYPTED is decrypted; a 404, for
        // example, takes the plain proceed() path.
        if (statusCode in 200..299 && contentType != null && contentType.match(MediaTypes.ENCRYPTED)) {
            // Kept outside the try so the catch can forward bytes already drained from the channel
            // by readAll.
            var bodyBytes: ByteArray? = null
            try {
                val direction = holder.savedRoute2
                val headerValue = direction.attributes.getOrNull(RequestHeaders.platformCode) as String?
                // The response must echo the id that was stored on the request
                if (headerValue != null) {
                    val serverHeader = savedRequest.headers.get("X-Request-Id")
                    if (serverHeader != headerValue) {
                        // The decoded text serves both as the exception message and its
                        // errorMessage field.
                        val errorMessage = EncodedStrings.decode("SW52YWxpZCByZXF1ZXN0")
                        val exception = RequestException(errorMessage)
                        exception.errorMessage = errorMessage
                        throw exception
                    }
                }

                val dir2 = holder.savedRoute2
                val cipherKey = dir2.attributes.get(RequestHeaders.cipherHeader) as StringCipher
                val byteArray = ChannelBytes.readAll(payload)
                bodyBytes = byteArray
                val decrypted = cipherKey.decrypt(byteArray)
                DebugLog.d(ByteText.decode(decrypted))
                proceedWith(Scope2(typeInfo, ByteChannels.fromBytes(decrypted)))
            } catch (e: RequestException) {
                throw e
            } catch (e: Exception) {
                DebugLog.d(e.message)
                val originalBytes = bodyBytes
                // A failure before readAll finished leaves bodyBytes null, so the untouched
                // payload goes on through proceed().
                if (originalBytes != null) {
                    proceedWith(Scope2(typeInfo, ByteChannels.fromBytes(originalBytes)))
                } else {
                    proceed()
                }
            }
        } else {
            proceed()
        }
    } else {
        proceed()
    }
}

/**
 * The call is executed first, then its response is checked against every validator; anything
 * validate throws reaches the caller instead of the call.
 */
fun validateResponses(validators: List<Any?>): suspend SenderScope.(RequestBuilder) -> StateHolder = { request ->
    val call = sender.execute(request)
    ResponseValidation.validate(validators, call.savedRoute)
    call
}

// Runs the request under its own job that follows the client's job.
fun attachRequestJob(plugin: PluginScope): suspend (RequestBuilder, suspend () -> Any?) -> Unit = { request, proceed ->
    val requestJob = RequestJob(request.executionContext)
    val parentJob = plugin.client.coroutineContext.get(ParentJob.Key) as ParentJob
    val handle = parentJob.invokeOnCompletion { cause ->
        if (cause != null) requestJob.makeCompleting(CompletedExceptionally(cause, false)) else requestJob.complete()
    }
    requestJob.invokeOnCompletion { handle.dispose() }
    try {
        // The parent handler registered above finishes this job when the client's job ends, with
        // its failure cause if any. Downstream steps see this child job as the request's context.
        request.executionContext = requestJob
        proceed()
    } catch (e: Throwable) {
        // The job is marked as failed with the caught cause before the exception propagates.
        requestJob.makeCompleting(CompletedExceptionally(e, false))
        throw e
    } finally {
        // Completion runs the handler that disposes the parent-job registration, so the client job
        // drops its reference to this request.
        requestJob.complete()
    }
}

/**
 * Each call builds a fresh SenderScope from the given sender and the client's coroutine context.
 */
fun wrapSender(block: suspend SenderScope.(RequestBuilder) -> Any?, client: Client): suspend (Sender, RequestBuilder) -> Any? = { sender, request ->
    block(SenderScope(sender, client.coroutineContext), request)
}
