/*
 * A BaseProvider that computes an integer size for a LayoutItem.
 */
package unnamed;

public interface ItemSizeProvider extends BaseProvider {
    int computeSize(LayoutItem item);
}
