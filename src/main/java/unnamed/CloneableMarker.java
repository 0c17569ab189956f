/*
 * Adds no members to Cloneable, so implementers only signal that Object.clone may copy them.
 */
package unnamed;

public interface CloneableMarker extends Cloneable {
}
