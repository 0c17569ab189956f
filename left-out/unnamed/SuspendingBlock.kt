/*
 * Runs a stored suspend body in a way chosen by stateIndex, which fixes the scope wrapper and the
 * value passed to it. Index 1 emits the body's result only when it is non-null. Any index outside
 * 0 to 7 passes the state and a proceed reference.
 */
package unnamed

class SuspendingBlock(
    private val body: suspend (Any?, Any?) -> Any?,
    private val stateIndex: Int,
) {
    suspend operator fun invoke(data: ScopedContext, state: Any?) {
        when (stateIndex) {
            0 -> body(PipelineScope(data), data.load())
            1 -> {
                val result = body(data.state, data.load() as Payload) as Payload?
                if (result != null) data.emit(result)
            }
            // Indices 2 and 4 run the rest of the pipeline first and hand any thrown error to the
            // body. A null return swallows the error, and a non-null return is thrown.
            2 -> try {
                data.proceed()
            } catch (e: Throwable) {
                val error = body((data.state as CallContext).target, e) as Throwable?
                if (error != null) throw error
            }
            3 -> body(ContextScope(data), data.state)
            4 -> try {
                data.proceed()
            } catch (e: Throwable) {
                val error = body(RequestView(data.state as RequestContext), e) as Throwable?
                if (error != null) throw error
            }
            5 -> body(SubjectScope(data), data.load())
            6 -> body(PayloadScope(data), data.load())
            7 -> body(CallScope(data), data.state)
            else -> body(data.state, data::proceed)
        }
    }

}
