/*
 * Cancellation exception that carries an integer code, set at construction, and no message.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CodedCancellationException extends CancellationException {
  public final int code;

  public CodedCancellationException(int code) {
    this.code = code;
  }
}
