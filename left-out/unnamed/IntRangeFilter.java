/*
 * Filters int keys by mapping each one to a position in the adapter and accepting it only if the
 * item at that position is visible.
 */
package unnamed;

public final class IntRangeFilter extends KeyFilter.Base {
    public final ItemListAdapter range;

    @Override
    public final boolean accepts(int i) {
        // Integer.MAX_VALUE is rejected before any adapter lookup.
        if (i == Integer.MAX_VALUE) {
            return false;
        }
        int position = this.range.toPosition(i);
        return this.range.isItemVisible(this.range.getItem(position));
    }

    @Override
    public final boolean acceptsObject(Object obj) {
        // Any Number is narrowed with intValue, so a Long outside the int range wraps before the
        // check.
        int value = ((Number) obj).intValue();
        if (value == Integer.MAX_VALUE) {
            return false;
        }
        int position = this.range.toPosition(value);
        return this.range.isItemVisible(this.range.getItem(position));
    }

    public IntRangeFilter(ItemListAdapter itemListAdapter) {
        this.range = itemListAdapter;
    }
}
