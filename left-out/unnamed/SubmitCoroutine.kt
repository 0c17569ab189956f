/*
 * Runs one of two coroutine bodies, chosen by a selector that the constructor fixes: 0 when built
 * around a BooleanCallback and a block, 1 when built around a SubmitViewModel and a FormEntry. The
 * state and validateMode fields hold those objects in either mode and are cast back according to
 * the selector, and create copies the instance while keeping its mode. invoke creates a fresh copy
 * and runs it, and label records whether the single suspension point has been passed. Mode 1
 * submits the form on the repository's dispatcher and routes the response into the view model's
 * observable values and prompts.
 */
package unnamed

class SubmitCoroutine : ContinuationBase, Function2<Any?, Any?, Any?> {
    /**
     * 0 on the first run and 1 after the one suspension point; any other value is reported as an
     * invalid resume.
     */
    var label: Int = 0
    val selector: Int
    val state: Any?
    val validateMode: Any?
    val enabled: Boolean
    /**
     * In mode 1 this turns on the code 1111 confirmation path and lets code 1108 count as success,
     * and on success it sets Validate instead of showing the success prompt.
     */
    val flag: Boolean

    constructor(
        continuation: Continuation<Any?>?,
        block: Function1<*, *>,
        callback: BooleanCallback,
        enabled: Boolean,
        flag: Boolean
    ) : super(2, continuation) {
        this.selector = 0
        this.state = callback
        this.enabled = enabled
        this.flag = flag
        this.validateMode = block
    }

    constructor(
        viewModel: SubmitViewModel?,
        entry: FormEntry?,
        enabled: Boolean,
        flag: Boolean,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        this.selector = 1
        this.state = viewModel
        this.validateMode = entry
        this.enabled = enabled
        this.flag = flag
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SubmitCoroutine).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        // Any nonzero selector is rebuilt through the second constructor, which sets selector 1.
        when (this.selector) {
            0 -> {
                val callback: BooleanCallback = this.state as BooleanCallback
                return SubmitCoroutine(
                    completion as Continuation<Any?>?,
                    this.validateMode as Function1<*, *>,
                    callback,
                    this.enabled,
                    this.flag
                )
            }

            else -> return SubmitCoroutine(
                this.state as SubmitViewModel?,
                this.validateMode as FormEntry?,
                this.enabled,
                this.flag,
                completion as Continuation<Any?>?
            )
        }
    }

    override fun invokeSuspend(p1: Any?): Any? {
        when (this.selector) {
            0 -> {
                val callback: BooleanCallback = this.state as BooleanCallback
                val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                when (this.label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(p1)
                        // True only when enabled is set and the callback is not both done and
                        // ready; for example, enabled, done and not ready gives true.
                        val shouldCheck: Boolean =
                            (!callback.isDone() || !callback.isReady()) && this.enabled
                        val target: BooleanCallback = this.state as BooleanCallback
                        val block: Function1<Any?, Any?> = this.validateMode as Function1<Any?, Any?>
                        val flagValue: Boolean = this.flag
                        val step: CallbackCoroutine = CallbackCoroutine(null, block, target, shouldCheck, flagValue)
                        this.label = 1
                        // The callback gets the flag, a CallbackCoroutine carrying the block and
                        // shouldCheck, and this coroutine as its continuation; its immediate
                        // result, or the resume value p1 after a suspension, becomes the result.
                        val objInvoke = target.invoke(flagValue, step, this)
                        return if (objInvoke == suspended) suspended else objInvoke
                    }

                    1 -> {
                        CoroutineUtils.throwOnFailure(p1)
                        return p1
                    }

                    else -> {
                        ErrorReporter.reportError("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            else -> {
                val viewModel: SubmitViewModel = this.state as SubmitViewModel
                val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
                var result: Any? = p1
                when (this.label) {
                    // On label 1 the resume value is checked inside the try below, so a failure
                    // from withContext reaches the catch and showError.
                    0 -> CoroutineUtils.throwOnFailure(result)
                    1 -> {}
                    else -> {
                        ErrorReporter.reportError("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    if (this.label == 0) {
                        val repository = viewModel.repository
                        val entryText: String? = (this.validateMode as FormEntry).text
                        val text: String = entryText ?: ""
                        val input: String? = (viewModel.mainInput as ObservableValue<*>).value as String?
                        var optional: String? = null
                        if (this.enabled) {
                            // The optional input is read only when enabled is set, otherwise null
                            // is sent; a null entry text is sent as an empty string.
                            optional = (viewModel.optionalInput as ObservableValue<*>).value as String?
                        }
                        val checked: Boolean = viewModel.checked
                        // label is set before the call so that a resume skips the request and goes
                        // straight to the result check.
                        this.label = 1
                        result = CoroutineHelpers.withContext(
                            repository.dispatcher,
                            SubmitRequestBlock(text, input, optional, checked, null),
                            this
                        )
                        if (result === suspended) return suspended
                    } else {
                        CoroutineUtils.throwOnFailure(result)
                    }
                    val response: ApiResponse = result as ApiResponse
                    val flagValue: Boolean = this.flag
                    // Example traces: flag set with code 1111 asks for confirmation; flag unset
                    // with a failed 1108 response goes to showFailure; a failure with code 1109
                    // and data shows a prompt with that entry and the server message; a success
                    // without the flag shows the success prompt with the data.
                    if (flagValue && response.code == 1111) {
                        (viewModel.needsConfirmation as ObservableValue<Any?>).value = true
                    } else {
                        val success: Boolean = response.isSuccess()
                        val data: Any? = response.data
                        val code: Int = response.code
                        // with the flag set, code 1108 is handled like a success
                        if (!success && !(flagValue && code == 1108)) {
                            if (code == 1109 && data != null) {
                                val entry = data as FormEntry
                                val message = response.msg
                                val promptCallback = PromptCallback(viewModel, 3)
                                ResponseHandler.showPrompt(
                                    entry,
                                    message,
                                    promptCallback
                                )
                            } else {
                                ResponseHandler.showFailure(response)
                            }
                        } else if (flagValue) {
                            (viewModel.validationMode as ObservableValue<Any?>).value = ValidationMode.Validate
                        } else {
                            val entry = data as FormEntry?
                            val message = ResourceUtils.getString(StringResources.successMessage)
                            val promptCallback = PromptCallback(viewModel, 2)
                            ResponseHandler.showPrompt(
                                entry,
                                message,
                                promptCallback
                            )
                        }
                    }
                } catch (e: Throwable) {
                    // Any throwable from the request or from handling the response is shown here,
                    // and loading is still cleared below.
                    ResponseHandler.showError(e)
                }
                (viewModel.isLoading as ObservableValue<Any?>).value = false
                // Loading is not cleared when the coroutine suspends at withContext or hits an
                // invalid label, since both return early.
                return Unit
            }
        }
    }
}
