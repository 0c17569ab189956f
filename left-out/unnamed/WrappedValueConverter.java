package unnamed;

/**
 * Carries one ErrorCallback as a Spec: createState builds a WrappedState holding it, and
 * applyState overwrites an existing state's value with it. equals compares the callbacks by
 * identity, while hashCode uses the callback's own hashCode.
 */
final class WrappedValueConverter extends Spec {

    public final ErrorCallback value;

    public WrappedValueConverter(ErrorCallback value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WrappedValueConverter)) return false;

        WrappedValueConverter that = (WrappedValueConverter) other;
        return value == that.value;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final State createState() {
        WrappedState state = new WrappedState();
        state.value = value;
        return state;
    }

    @Override
    public final void applyState(State state) {
        ((WrappedState) state).value = value;
    }
}
