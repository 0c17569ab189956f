package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import toolkit.encapsulation.view.recyclerview.HeaderFooterAdapter;

/**
 * Headers and footers take a whole grid row; inner items keep the grid's own lookup, asked with
 * their inner position.
 */
public final class HeaderFooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final HeaderFooterAdapter adapter;
    public final GridLayoutManager layoutManager;
    public final GridLayoutManager.SpanSizeLookup innerLookup;

    public HeaderFooterSpanSizeLookup(HeaderFooterAdapter adapter, GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup innerLookup) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.innerLookup = innerLookup;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter.isHeaderPosition(position) || adapter.isFooterPosition(position)) {
            return layoutManager.getSpanCount();
        }
        return innerLookup == null ? 1 : innerLookup.getSpanSize(adapter.toInnerPosition(position));
    }
}
