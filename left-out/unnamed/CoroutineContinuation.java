package unnamed;

/**
 * Continuation of a suspend call: stores the result and marks re-entry
 * before calling the suspend function again.
 */
public final class CoroutineContinuation extends BaseContinuation {

  public Object result;
  public int flags;

  public CoroutineContinuation(Continuation continuation) {
    super(continuation);
  }

  @Override
  public Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit marks the next call as a resume; the lower bits are kept.
    this.flags |= Integer.MIN_VALUE;

    SuspendHelpers.runWithContinuation(this, null);
    // Always reports suspension, whatever the re-entered call did.
    return SuspendMarkers.COROUTINE_SUSPENDED;
  }
}
