/*
 * Reads and sets the checked state of a CheckableItem.
 */
package unnamed;

public interface ItemCheckListener {
    boolean isChecked(CheckableItem item);

    void setChecked(CheckableItem item, boolean checked);
}
