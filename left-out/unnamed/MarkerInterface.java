/*
 * Interface extending ScopedIterable without adding any members.
 */
package unnamed;

public interface MarkerInterface extends ScopedIterable {
}
