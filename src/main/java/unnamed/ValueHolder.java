/*
 * Holder for one Object, fixed at construction and possibly null.
 */
package unnamed;

public final class ValueHolder {
  public final Object value;

  public ValueHolder(Object obj) {
    this.value = obj;
  }
}
