/*
 * A checked exception that carries either a given cause or no cause.
 */
package unnamed;

public final class WrappedException extends Exception {
	public WrappedException() {
		super((Throwable) null);
	}

	public WrappedException(Throwable cause) {
		super(cause);
	}
}
