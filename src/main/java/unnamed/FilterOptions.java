package unnamed;

/**
 * What a key list shows: one tag (tagId 0 for all), one template (null for all), a search text,
 * and the sort mode (see SortOrder) with its direction.
 */
public final class FilterOptions {
    public long tagId;
    public String tagName;
    public int sortMode;
    public boolean ascending;
    public String templateId;
    public String searchText;
    /** The list of a search: it lists keys only once there is search text. */
    public boolean tagOnly;

    public FilterOptions(int sortMode) {
        this.sortMode = sortMode;
    }

    public static FilterOptions copy(FilterOptions options) {
        FilterOptions copy = new FilterOptions(options.sortMode);
        copy.tagId = options.tagId;
        copy.tagName = options.tagName;
        copy.ascending = options.ascending;
        copy.templateId = options.templateId;
        copy.searchText = options.searchText;
        copy.tagOnly = options.tagOnly;
        return copy;
    }
}
