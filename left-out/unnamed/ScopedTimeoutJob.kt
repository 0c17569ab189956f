/*
 * Marks the state running, runs a scroll animation at default priority with the caller's job, then
 * resumes pending requests; the finally block clears the running and tracking flags whether the
 * run succeeds or fails.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

internal suspend fun CoroutineScope.scopedTimeoutJob(
    state: OperationState,
    animationState: ScrollAnimationState,
    context: DeferredReturn,
    size: Long
) {
    val requests = state.pendingRequests
    var cancellation: CancellationException? = null
    val job = coroutineContext.job
    try {
        state.isRunning = true
        state.scroller.scroll(ScrollPriority.Default) {
            scrollAnimation(animationState, state, context, size, job)
        }
        requests.resumeAll()
    } catch (e: CancellationException) {
        // Kept so the finally block can hand the cause to pending requests; other exceptions leave
        // it null, and rethrowing keeps cancellation propagating.
        cancellation = e
        throw e
    } finally {
        state.isRunning = false
        // Pending requests learn the cancellation cause, or null when the run ended normally
        requests.cancelAll(cancellation)
        state.isTracking = false
    }
}
