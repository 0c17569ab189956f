/*
 * Declares a MarkerBase subtype that adds no members of its own.
 */
package unnamed;

public interface MarkerInterface3 extends MarkerBase {
}
