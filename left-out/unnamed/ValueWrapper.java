/*
 * A Spec that carries a LengthProvider into PaddingModifier state: createState builds a new
 * PaddingModifier holding key, and applyState writes key into an existing one.
 */
package unnamed;

final class ValueWrapper extends Spec {

  public final LengthProvider key;

  public ValueWrapper(LengthProvider key) {
    this.key = key;
  }

  @Override
  public boolean equals(Object other) {
    ValueWrapper otherModifier = other instanceof ValueWrapper ? (ValueWrapper) other : null;

    if (otherModifier == null) {
      return false;
    }
    return Equality.areEqual(this.key, otherModifier.key);
  }

  @Override
  public int hashCode() {
    // hashCode dereferences key, so key must be non-null.
    return this.key.hashCode();
  }

  @Override
  public State createState() {
    PaddingModifier paddingModifier = new PaddingModifier();
    paddingModifier.paddingValues = key;
    return paddingModifier;
  }

  @Override
  public void applyState(State state) {
    ((PaddingModifier) state).paddingValues = key;
  }
}
