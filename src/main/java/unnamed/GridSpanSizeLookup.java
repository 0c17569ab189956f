/*
 * Tells a GridLayoutManager how many columns each position of a HeaderFooterAdapter spans. Header
 * rows, footer rows when footerFullSpan is set, and inner items whose type is full-span take the
 * whole span count. Any other position goes to the optional delegate lookup, or spans 1 column
 * when there is no delegate.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import toolkit.encapsulation.view.recyclerview.HeaderFooterAdapter;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final HeaderFooterAdapter adapter;
    public final GridLayoutManager layoutManager;
    public final GridLayoutManager.SpanSizeLookup spanSizeLookup;

    public GridSpanSizeLookup(HeaderFooterAdapter adapter, GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.spanSizeLookup = spanSizeLookup;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int position) {
        HeaderFooterAdapter headerFooterAdapter = this.adapter;
        // Headers are always full-span, so the footer and item-type checks are reached only for
        // non-header positions.
        if (!headerFooterAdapter.isHeaderPosition(position) ? !headerFooterAdapter.isFooterPosition(position) ? headerFooterAdapter.isFullSpanType(headerFooterAdapter.toInnerPosition(position)) : headerFooterAdapter.footerFullSpan : false) {
            return this.layoutManager.getSpanCount();
        }
        GridLayoutManager.SpanSizeLookup spanSizeLookup = this.spanSizeLookup;
        if (spanSizeLookup != null) {
            // The delegate gets the converted inner position, so it never sees indices shifted by
            // header rows.
            return spanSizeLookup.getSpanSize(headerFooterAdapter.toInnerPosition(position));
        }
        return 1;
    }
}
