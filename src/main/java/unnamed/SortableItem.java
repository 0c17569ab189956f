package unnamed;

/**
 * An item a letter index groups: by the first letter of its sort key, in its natural order.
 */
public interface SortableItem extends Comparable {
    String getSortKey();
}
