/*
 * Holds a width and height as an immutable spec that can create or refresh a MutableState.
 */
package unnamed;

final class FloatPair extends Spec {
    public final float width;
    public final float height;

    public FloatPair(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof FloatPair)) {
            return false;
        }

        float otherWidth = ((FloatPair) other).width;
        // Both fields are compared through FloatUtils.areEqual rather than ==.
        if (!FloatUtils.areEqual(width, otherWidth)) {
            return false;
        }

        float otherHeight = ((FloatPair) other).height;
        return FloatUtils.areEqual(height, otherHeight);
    }

    @Override
    public final int hashCode() {
        // With width 1 and height 2, this is Float.hashCode(2) plus 31 times Float.hashCode(1).
        return Float.hashCode(height) + Float.hashCode(width) * 31;
    }

    @Override
    public final State newState() {
        MutableState mutableState = new MutableState();
        mutableState.width = width;
        mutableState.height = height;
        return mutableState;
    }

    @Override
    public final void applyState(State state) {
        // Only a MutableState is accepted; any other State fails the cast.
        MutableState mutableState = (MutableState) state;
        mutableState.width = width;
        mutableState.height = height;
    }
}
