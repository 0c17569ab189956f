/*
 * Runs one suspending delay as a resumable object: invoke casts its arguments, create builds a
 * fresh instance holding the millisecond count, and invokeSuspend starts the delay or, when
 * resumed, finishes with Unit.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DelayCoroutine(arity: Int, uRContinuation: Continuation<Any?>?) : ContinuationBase(arity, uRContinuation), Function2 {
    var label = 0
    var ms = 0L

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        val coroutine = DelayCoroutine(2, completion)
        coroutine.ms = (value as Number).toLong()
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val ms = (p1 as Number).toLong()
        val continuation = p2 as Continuation<Any?>?
        return (create(ms, continuation) as DelayCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        val ms = this.ms
        if (label != 0) {
            if (label != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.rethrowIfFailure(`$result`)
        } else {
            ResultChecks.rethrowIfFailure(`$result`)
            this.ms = ms
            label = 1
            // Label becomes 1 before the call, so a later resume skips the delay and only rethrows
            // a failed result; if delay finishes without suspending, Unit is returned at once.
            if (Coroutines.delay(ms, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }

        return Unit
    }
}
