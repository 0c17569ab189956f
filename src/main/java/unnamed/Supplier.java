package unnamed;

/**
 * Supplies a value.
 */
public abstract class Supplier {
  /**
   * Subclasses decide whether each call computes a new value.
   */
  public abstract Object get();
}
