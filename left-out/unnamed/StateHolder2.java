/*
 * Holds a mutable state built from an IntStateValue with the given initial int.
 */
package unnamed;

public final class StateHolder2 implements StateProvider {

	public final MutableValue state;

	public StateHolder2(int initial) {
		state = androidx.compose.runtime.oO0OO0O.oO0OOOO0(new IntStateValue(initial));
	}

}
