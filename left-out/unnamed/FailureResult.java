/*
 * Result that carries an optional failure cause; the no-argument form passes null.
 */
package unnamed;

public final class FailureResult extends ResultBase {
    public FailureResult() {
        super(null);
    }

    public FailureResult(Throwable cause) {
        super(cause);
    }
}
