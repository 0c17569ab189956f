/*
 * Declares a MarkerBase subtype that reports its arity as an int.
 */
package unnamed;

public interface ArityFunction extends MarkerBase {
    int getArity();
}
