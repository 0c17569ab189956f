/*
 * Adds no members of its own to BaseMarker.
 */
package unnamed;

public interface MarkerInterface2 extends BaseMarker {}
