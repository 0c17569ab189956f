package unnamed;

import java.util.List;

/**
 * One load's items, and whether more can be loaded after them.
 */
public final class PageResult {
    public final List items;
    public final boolean hasMore;

    public PageResult(List items, boolean hasMore) {
        this.items = items;
        this.hasMore = hasMore;
    }
}
