/*
 * Wraps a state source so that resolving it reads the state's current value, while equality and
 * hashing are delegated to that state.
 */
package unnamed;

public final class DynamicValueHolder implements ResolvableValue {
    public final StateSource state;

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof DynamicValueHolder) && this.state.equals(((DynamicValueHolder) obj).state));
    }

    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final Object resolve(androidx.compose.runtime.internal.oO0OO00 context) {
        // The context is ignored and the state is cast to Entry2, so a state of any other type
        // fails here with a ClassCastException.
        return ((Entry2) this.state).getValue();
    }

    public final String toString() {
        return "DynamicValueHolder(state=" + this.state + ")";
    }

    public DynamicValueHolder(StateSource state) {
        this.state = state;
    }
}
