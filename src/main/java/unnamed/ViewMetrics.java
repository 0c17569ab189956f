/*
 * Holds mutable flags, index list, counts and positions for a view; it has no behavior of its own.
 */
package unnamed;

public class ViewMetrics {
    public boolean enabled;
    public boolean visible;
    public int[] indices;
    public int minCount;
    public int maxCount;
    public int offset;
    public int spacing;
    public int selected;
    public int startX;
    public int endX;
    public int startY;
}
