package unnamed;

/**
 * A wrapper class for unsigned {@code int} values.
 */
public final class UnsignedInt implements Comparable {
  public static final int ZERO;

  static {
    ZERO = 0;
    new UnsignedIntCompanion(0);
  }

  public final int value;

  public UnsignedInt(int value) {
    this.value = value;
  }

  @Override
  public final int compareTo(Object other) {
    // Throws ClassCastException if other is not an UnsignedInt.
    int otherValue = ((UnsignedInt) other).value;
    // Flip the sign bit to "convert" from unsigned nature of this value to signed nature so that
    // a signed comparison can be used
    return Comparisons.compare(value ^ Integer.MIN_VALUE, otherValue ^ Integer.MIN_VALUE);
  }

  @Override
  public final String toString() {
    // Masking to the low 32 bits prints the unsigned value, so -1 prints as 4294967295.
    return Long.toString(((long) value) & 0xffff_ffffL, 10);
  }

  @Override
  public final boolean equals(Object obj) {
    // Compares raw bits, which agrees with the ordering in compareTo.
    return (obj instanceof UnsignedInt) && (this.value == ((UnsignedInt) obj).value);
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(value);
  }
}
