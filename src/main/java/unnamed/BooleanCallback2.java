/*
 * Callback receiving an index and the new toggle state for that position.
 */
package unnamed;

public interface BooleanCallback2 {
    public void onToggle(int index, boolean toggleState);
}
