/*
 * Runs a Task once as a resumable object: invoke makes a fresh instance through create and runs
 * invokeSuspend, which calls the task with itself as the continuation.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class TimedTaskCoroutine(
    val TaskRunnable: Task,
    uRContinuation: Continuation<Any?>?,
    val variant: Int,
) : ContinuationBase(2, uRContinuation), Function2 {
    var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        // Variant 0 stays 0 and any other value becomes 1; invokeSuspend never reads variant.
        when (variant) {
            0 -> return TimedTaskCoroutine(TaskRunnable, completion, 0)
            else -> return TimedTaskCoroutine(TaskRunnable, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val continuation = p2 as Continuation<Any?>?
        return (create(p1, continuation) as TimedTaskCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        if (label != 0) {
            if (label != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.rethrowIfFailure(`$result`)
        } else {
            ResultChecks.rethrowIfFailure(`$result`)
            // Label moves to 1 before run, so a resume only rethrows a failed result and returns
            // Unit.
            label = 1
            if (TaskRunnable.run(this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }

        return Unit
    }
}
