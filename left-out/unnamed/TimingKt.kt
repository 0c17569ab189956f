/*
 * Top-level helpers and shared objects: awaitDelay runs an AwaitStep on the dispatcher and wraps
 * the resolved value in Durations, and wrapWith chains a Wrapper built from its arguments onto the
 * owner.
 */
package unnamed

suspend fun TaskDispatcher.awaitDelay(ms: Long): Durations {
    val result = ResultHolder()
    // Runs the step at default priority, then converts the recorded value.
    execute(RunPriority.Default, AwaitStep(this, ms, result, null, 3))
    return Durations(resolve(result.value))
}

val sizedPool = LayoutPlacer(12)


val gate = PolicyGate()

val timerSlot = TimerSlot()

val idleHook = IdleHook()

fun Owner.wrapWith(
    source: Source,
    hybridEventListener: Listener,
    ownsChannel: Boolean,
    disableInputPinning: Boolean,
    inputPreprocessor: Config,
): Owner {
    return chain(
        Wrapper(
            source,
            hybridEventListener,
            ownsChannel,
            disableInputPinning,
            inputPreprocessor,
        ),
    )
}
