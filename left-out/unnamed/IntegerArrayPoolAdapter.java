/*
 * Describes int arrays to an array pool: a tag, four bytes per element, length read through an
 * int[] cast, and fresh int[] creation.
 */
package unnamed;

public final class IntegerArrayPoolAdapter implements ArrayPoolAdapter {
    @Override
    public final String getTag() {
        return "IntegerArrayPool";
    }

    @Override
    public final int getElementSize() {
        return 4;
    }

    @Override
    public final int getLength(Object array) {
        return ((int[]) array).length;
    }

    @Override
    public final Object newArray(int length) {
        return new int[length];
    }

}
