/*
 * Immutable list over the first length slots of an array, which it keeps by reference instead of
 * copying. get checks the index against length and refuses null slots. copyInto, backingArray and
 * arrayStart/arrayEnd expose the same range, starting at 0. EMPTY has length 0.
 */
package unnamed;

import java.util.Objects;

/**
 * An immutable list backed by an array.
 */
public final class RegularImmutableList extends ImmutableListBase {
  public static final RegularImmutableList EMPTY = new RegularImmutableList(0, new Object[0]);

  public final transient Object[] array;
  public final transient int length;

  @Override
  public final Object get(int index) {
    Checks.checkElementIndex(index, length);
    // A null in the slot throws NullPointerException instead of being returned.
    return Objects.requireNonNull(array[index]);
  }

  public RegularImmutableList(int length, Object[] array) {
    this.array = array;
    this.length = length;
  }

  @Override
  public final int copyInto(Object[] dst) {
    // dst needs room for length elements from index 0. The return value is the index just past the
    // last element copied.
    System.arraycopy(array, 0, dst, 0, length);
    return length;
  }

  @Override
  public final int size() {
    return length;
  }

  @Override
  public final Object[] backingArray() {
    return array;
  }

  @Override
  public final int arrayStart() {
    return 0;
  }

  @Override
  public final int arrayEnd() {
    return length;
  }

}
