/*
 * Stateless class whose public int constructor ignores its argument and delegates to a private
 * constructor.
 */
package unnamed;

public final class EmptyHolder3 {
	public EmptyHolder3(int i) {
		this();
	}

	private EmptyHolder3() {}
}
