/*
 * Marker interface with no members beyond those of CallbackBase.
 */
package unnamed;

public interface DisplayCallback extends CallbackBase {
}
