/*
 * Exposes Holder2.INSTANCE as DEFAULT_VALUE for implementers.
 */
package unnamed;

public interface Defaults12 {

    Holder2 DEFAULT_VALUE = Holder2.INSTANCE;
}
