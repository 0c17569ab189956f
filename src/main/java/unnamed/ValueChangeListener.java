/*
 * Callback interface receiving an integer and a float when a value changes.
 */
package unnamed;

public interface ValueChangeListener {
    public void onValueChanged(int i, float f);
}
