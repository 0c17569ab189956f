/*
 * Runs as a coroutine body that copies the text of a Dismissible context's current state to the
 * platform clipboard. invoke builds a fresh instance through create and runs it, and validateMode
 * serves as the state-machine label: 0 does the work, 1 only rethrows a failed resume, and any
 * other value is reported as an error. When enabled is set, the text is taken first and the
 * state's range is then moved to a single position before the clip is written.
 */
package unnamed

class ClipboardCopyCoroutine(
    val context: Dismissible,
    val enabled: Boolean,
    continuation: Continuation<Any?>?
) : ContinuationBase(2, continuation), Function2<Any?, Any?, Any?> {
    var validateMode: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ClipboardCopyCoroutine).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return ClipboardCopyCoroutine(context, enabled, completion as Continuation<Any?>?)
    }

    override fun invokeSuspend(p1: Any?): Any? {
        val coroutineSuspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (this.validateMode) {
            0 -> {
                CoroutineUtils.throwOnFailure(p1)

                // nothing is copied for an empty selection or a field that hides its content
                val text = context.takeIf { x -> !StringUtils.isBlank(x.currentState().contact) && x.containerState !is BulletPattern }
                    ?.run {
                        ConverterUtils.toText(currentState()).also {
                            if (enabled) {
                                // The range is empty: a count of 5 gives range(5, 5), so the event
                                // puts the state at that one position.
                                val end = StringUtils.toCount(currentState().contact)
                                subscribe(Dismissible.makeEvent(currentState().api, RangeUtils.range(end, end)))
                                notifyAction(ActionKind.None)
                            }
                        }
                    }

                // With no clipboard holder nothing is written, though the range change above has
                // already been sent.
                text?.also { selectedText ->
                    context.clipboardHolder?.let { clipboard ->
                        val clip = MiscUtils.toClipData(selectedText)
                        // The label is set to 1 before the clipboard write, so a resume after this
                        // point goes to branch 1.
                        this.validateMode = 1
                        (clipboard as PlatformClipboardHolder).nativeClipboard.manager.setPrimaryClip(clip.clipData)
                        if (Unit == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                }

                Unit
            }

            1 -> {
                CoroutineUtils.throwOnFailure(p1)
                Unit
            }

            else -> {
                ErrorReporter.reportError("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
    }
}
