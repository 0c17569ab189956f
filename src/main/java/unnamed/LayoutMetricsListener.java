/*
 * Abstract callback with one update method that takes three ints and a boolean.
 */
package unnamed;

public abstract class LayoutMetricsListener {
    public abstract void update(int i, int i2, int i3, boolean z);
}
