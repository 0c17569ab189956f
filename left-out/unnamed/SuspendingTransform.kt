package unnamed

class SuspendingTransform(
    private val transform: suspend (SuspendingTransformContext) -> SuspendingTransformContext?,
    private val stateIndex: Int,
) {

    // Every variant behaves the same: a non-null transformed value replaces the subject.
    suspend operator fun invoke(data: ScopedContext, state: SuspendingTransformContext) {
        // A null result leaves the current subject in place; nothing is emitted.
        val result = transform(state)
        if (result != null) data.emit(result)
    }

}
