/*
 * Holder subclass whose constructor ignores its argument entirely.
 */
package unnamed;

public final class PlaceholderState extends HolderBase {
    public PlaceholderState(Object o) {
    }
}
