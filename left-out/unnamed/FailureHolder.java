/*
 * Wraps a Throwable as a failure marker. FAILURE is a shared instance that carries a generic
 * future failure. Passing null to the constructor throws NullPointerException.
 */
package unnamed;

import java.util.Objects;

public final class FailureHolder {
  public static final FailureHolder FAILURE = new FailureHolder(new FutureFailure("Failure occurred while trying to finish a future."));
  public final Throwable cause;

  public FailureHolder(Throwable throwable) {
    this.cause = (Throwable)Objects.requireNonNull(throwable);
  }
}
