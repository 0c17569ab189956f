/*
 * Compares two weighted items by their Float weights with the arguments swapped, so heavier items
 * sort first.
 */
package unnamed;

import java.util.Comparator;

/** Orders items by descending weight. */
public final class DescendingWeightComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        return Comparisons.compare((Float) ((WeightedItem) o1).weight, (Float) ((WeightedItem) o).weight);
    }
}
