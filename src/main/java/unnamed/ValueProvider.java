/*
 * Single-method interface whose getValue returns an untyped Object.
 */
package unnamed;

public interface ValueProvider {

    Object getValue();
}
