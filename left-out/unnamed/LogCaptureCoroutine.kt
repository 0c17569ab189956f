/*
 * Logs an HTTP call's response as a resumable object: invoke copies the interceptor context and
 * response into a fresh instance and starts invokeSuspend. Label 0 builds the header text and lets
 * the pipeline proceed; afterwards the header goes to the sink, headerDone completes, the body may
 * be logged and the sink is closed. The label picks which helper continues after each suspension.
 * A failure from the pipeline is added to the log and rethrown once the sink has closed.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class LogCaptureCoroutine(
    val skipLogging: Boolean,
    val logLevel: LogLevel,
    val tags: List<Any?>,
    uRContinuation: Continuation<Any?>?,
) : ContinuationBase(3, uRContinuation), Function3 {
    /**
     * These fields carry locals across suspensions; each suspend point stores what its resume
     * branch reads and nulls the rest.
     */
    var builder: StringBuilder? = null

    var logSink: LogSink? = null

    var failure: Throwable? = null
    var scope: InterceptContext? = null

    var request: CallResponse? = null

    // Resume point of the state machine.
    var label = 0

    // Non-zero once a failure has been logged.
    var failedFlag = 0

    override fun invokeSuspend(`$result`: Any?): Any? {
        val scope = this.scope
        val request = this.request
        when (label) {
            0 -> {
                ResultChecks.rethrowIfFailure(`$result`)
                if (skipLogging) {
                    return Unit
                }
                // Logging ends with Unit when the level is NONE or the call carries the disable
                // attribute; request must be non-null here or this throws.
                if (logLevel == LogLevel.NONE || request!!.call.attributes.contains(HttpLogging.disableKey)) {
                    return Unit
                }

                val logSink = request.call.attributes.get(HttpLogging.sinkKey) as LogSink

                val builder = StringBuilder()

                try {
                    LogFormat.appendHeader(builder, request.call.response, logLevel, tags)
                    this.scope = null
                    this.request = request
                    this.logSink = logSink
                    this.builder = builder
                    failedFlag = 0
                    label = 1
                    // The header is built before proceed, so a throw from appendHeader or proceed
                    // can be added to the same text by logFailure, called with no earlier failure.
                    if (scope!!.pipeline.proceed(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } catch (e: Throwable) {
                    return logFailure(request, logSink, builder, e, 0)
                }
                return logHeader(request, logSink, builder, 0)
            }
            1 -> {
                val failed = failedFlag
                val builder = this.builder!!
                val logSink = this.logSink!!
                try {
                    ResultChecks.rethrowIfFailure(`$result`)
                } catch (e: Throwable) {
                    return logFailure(request!!, logSink, builder, e, failed)
                }
                return logHeader(request!!, logSink, builder, failed)
            }
            // Labels 2 and 4 follow a successful close and just finish with Unit.
            2, 4 -> {
                ResultChecks.rethrowIfFailure(`$result`)
                return Unit
            }
            3 -> {
                val failed = failedFlag
                val logSink = this.logSink!!
                ResultChecks.rethrowIfFailure(`$result`)
                return closeLog(logSink, failed)
            }
            // Labels 5 and 7 follow a close on the failure path and rethrow the stored error.
            5, 7 -> {
                val failure = this.failure!!
                ResultChecks.rethrowIfFailure(`$result`)
                throw failure
            }
            6 -> {
                val failed = failedFlag
                val failure = this.failure!!
                val logSink = this.logSink!!
                ResultChecks.rethrowIfFailure(`$result`)
                return closeAfterFailure(logSink, failure, failed)
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    /**
     * Writes the header and completes headerDone, then logs the body under label 3 when there was
     * no failure, the level includes bodies and canLogBody allows it; otherwise it closes the sink
     * under label 2. Example: includesBody true but canLogBody false returns Unit without closing
     * the sink.
     */
    private fun logHeader(request: CallResponse, logSink: LogSink, builder: StringBuilder, failed: Int): Any? {
        logSink.text.appendLine(builder.toString().trim())
        logSink.headerDone.complete()
        if (failed == 0) {
            if (logLevel.includesBody) {
                if (ResponseChecks.canLogBody(request)) {
                    scope = null
                    this.request = null
                    this.logSink = logSink
                    this.builder = null
                    failedFlag = failed
                    label = 3
                    if (LogFormat.logBody(logSink, request, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return closeLog(logSink, failed)
                }
                return Unit
            }
        }
        scope = null
        this.request = null
        this.logSink = null
        this.builder = null
        failedFlag = failed
        label = 2
        if (logSink.close(this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    /**
     * If appendFailure itself throws, that error replaces cause and failedNow reverts to the
     * incoming flag. From label 0, failed is 0, so a successful append gives failedNow 1: the sink
     * closes under label 5 and the error is rethrown. Body logging under label 6 runs only when
     * failedNow is 0, bodies are included and canLogBody allows it.
     */
    private fun logFailure(request: CallResponse, logSink: LogSink, builder: StringBuilder, cause: Throwable, failed: Int): Any? {
        var failedNow = 1
        var error = cause
        try {
            HttpLogging.appendFailure(logLevel, builder, request.call.request, cause)
        } catch (e: Throwable) {
            error = e
            failedNow = failed
        }
        logSink.text.appendLine(builder.toString().trim())
        logSink.headerDone.complete()
        if (failedNow != 0 || !logLevel.includesBody) {
            scope = null
            this.request = null
            this.logSink = null
            this.builder = null
            failure = error
            failedFlag = failedNow
            label = 5
            if (logSink.close(this) !== COROUTINE_SUSPENDED) {
                throw error
            }
            return COROUTINE_SUSPENDED
        }
        if (!ResponseChecks.canLogBody(request)) {
            throw error
        }
        scope = null
        this.request = null
        this.logSink = logSink
        this.builder = null
        failure = error
        failedFlag = failedNow
        label = 6
        if (LogFormat.logBody(logSink, request, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return closeAfterFailure(logSink, error, failedNow)
    }

    /**
     * Last failure step: closes the sink under label 7 and throws the stored error either at once
     * or on resume.
     */
    private fun closeAfterFailure(logSink: LogSink, error: Throwable, failed: Int): Any? {
        scope = null
        request = null
        this.logSink = null
        builder = null
        failure = error
        failedFlag = failed
        label = 7
        if (logSink.close(this) !== COROUTINE_SUSPENDED) {
            throw error
        }
        return COROUTINE_SUSPENDED
    }

    /**
     * Closes the sink after body logging under label 4, returning Unit at once or on resume.
     */
    private fun closeLog(logSink: LogSink, failed: Int): Any? {
        scope = null
        request = null
        this.logSink = null
        builder = null
        failedFlag = failed
        label = 4
        if (logSink.close(this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    /**
     * A new instance per call keeps one response's state separate from another's.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val st = LogCaptureCoroutine(skipLogging, logLevel, tags, p3 as Continuation<Any?>?)
        st.scope = p1 as InterceptContext?
        st.request = p2 as CallResponse?
        return st.invokeSuspend(Unit)
    }
}
