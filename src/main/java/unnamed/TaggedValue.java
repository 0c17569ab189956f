/*
 * Immutable pair of an int index and an unchecked value, which may be null.
 */
package unnamed;

public final class TaggedValue {
    public final int index;
    public final Object value;

    public TaggedValue(int index, Object value) {
        this.value = value;
        this.index = index;
    }
}
