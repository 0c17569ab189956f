/*
 * Marker interface that adds no members to TaskBase.
 */
package unnamed;

public interface TaskMarker extends TaskBase {
}
