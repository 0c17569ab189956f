package unnamed;

/**
 * A choice of the sort dialog for a key list. Kind 0 takes a sort mode (an Integer, see
 * SortOrder), kind 1 a direction (a Boolean, true for ascending). The list's chip and keys follow
 * at once; the keys tab keeps the choice in its saved filter when it pauses.
 */
public final class SortIcon {
    public final KeyListFragment fragment;
    public final int kind;

    public SortIcon(KeyListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public void invoke(Object value) {
        FilterOptions filter = fragment.filterState;
        if (kind == 0) {
            filter.sortMode = ((Number) value).intValue();
        } else {
            filter.ascending = (Boolean) value;
        }
        fragment.updateSortChip();
        fragment.loadKeys(false);
    }
}
