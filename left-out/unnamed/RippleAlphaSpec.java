/*
 * Fieldless value type for four fixed ripple alphas: every instance equals every other, and
 * hashCode and toString are built from the same constants.
 */
package unnamed;

public final class RippleAlphaSpec {
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof RippleAlphaSpec)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return Float.hashCode(0.1F) + HashUtils.combineHash(0.08F, HashUtils.combineHash(0.1F, Float.hashCode(0.16F) * 31, 31), 31);
  }

  @Override
  public final String toString() {
    return "RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.1, hoveredAlpha=0.08, pressedAlpha=0.1)";
  }
}
