/*
 * Recycler adapter that places header views before the items supplied by a subclass and footer
 * views after them. Adapter positions fall into three ranges: headers at 0 to h-1, inner items at
 * h to h+n-1, and footers after that. Each header and footer gets its own view type, so
 * onCreateViewHolder can find its view again. Header and footer views are wrapped in a FrameLayout
 * holder once, when the holder is created, and binding reaches the subclass only for inner
 * positions. Grid managers get a replacement span-size lookup on attach, and applyFullSpan widens
 * staggered-grid items.
 */
package toolkit.encapsulation.view.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.dalsatix.passstore.R;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.GridSpanSizeLookup;
import unnamed.HeaderFooterView;
import unnamed.HeaderFooterViewHolder;
import unnamed.RecyclerMarker;

public abstract class HeaderFooterAdapter extends BaseRecyclerAdapter implements RecyclerMarker {
    /**
     * A header's view type is MIN_VALUE plus its index, so the first header is MIN_VALUE and the
     * third is MIN_VALUE + 2.
     */
    public static final int HEADER_VIEW_TYPE_MIN = Integer.MIN_VALUE;

    // footer view types start 100000 above the header view types
    public static final int FOOTER_VIEW_TYPE_MIN = -2147383648;

    static {
        new Defaults(0);
    }

    /**
     * This is always true, so applyFullSpan treats every header as full span; footers follow
     * footerFullSpan, which is false until set.
     */
    public final boolean headerFullSpan = true;

    public boolean footerFullSpan;

    public abstract Context getContext();

    public abstract int getInnerItemCount();

    public abstract RecyclerView.ViewHolder onCreateInnerViewHolder(int viewType, ViewGroup parent);

    public abstract void onBindInnerViewHolder(RecyclerView.ViewHolder holder, int position);

    public final SparseArrayCompat<HeaderFooterView> headers = new SparseArrayCompat<>();

    public final SparseArrayCompat<HeaderFooterView> footers = new SparseArrayCompat<>();

    public abstract int getInnerItemViewType(int position);

    @Override
    public final int getItemCount() {
        int inner = this.getInnerItemCount();
        int header = this.headers.size();
        int footer = this.footers.size();
        // Example: 2 headers, 5 inner items and 1 footer give 8 positions.
        return header + inner + footer;
    }

    public final boolean isFooterPosition(int position) {
        int headerCount = this.headers.size();
        int innerCount = this.getInnerItemCount();
        // With no footers this is true for no valid position, since positions stop at headers plus
        // inner items minus one.
        return position >= headerCount + innerCount;
    }

    public final boolean isHeaderPosition(int position) {
        return position < this.headers.size();
    }

    public final int toInnerPosition(int position) {
        return position - this.headers.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // SparseArrayCompat keeps its keys sorted, and headers and footers are added with rising
        // keys, so keyAt(index) gives the type of the index-th entry. Example with 2 headers, 5
        // items and 1 footer: position 1 gives MIN_VALUE + 1, position 7 gives footers.keyAt(0),
        // and position 4 asks the subclass for inner position 2.
        return this.isHeaderPosition(position) ? this.headers.keyAt(position) :
                (this.isFooterPosition(position) ?
                        this.footers.keyAt(position - this.headers.size() - this.getInnerItemCount()) :
                        this.getInnerItemViewType(this.toInnerPosition(position)));
    }

    public static void addHeader(HeaderFooterAdapter adapter, View header) {
        boolean fullSpan = adapter.headerFullSpan;
        SparseArrayCompat<HeaderFooterView> headers = adapter.headers;
        // The key uses the size before insertion, so headers get consecutive keys, and the insert
        // is reported at the new header's position at the end of the header range.
        headers.put(headers.size() + HEADER_VIEW_TYPE_MIN, new HeaderFooterView(header, fullSpan));
        int index = headers.size() - 1;
        adapter.notifyItemRangeInserted(index, 1);
    }

    public final void addFooter(View view, boolean fullSpan) {
        SparseArrayCompat<HeaderFooterView> footers = this.footers;
        // Keys continue from FOOTER_VIEW_TYPE_MIN by footer count, and because the new footer is
        // appended last, the insert is reported at the final position.
        footers.put(this.footers.size() + FOOTER_VIEW_TYPE_MIN, new HeaderFooterView(view, fullSpan));
        int index = this.getItemCount() - 1;
        this.notifyItemRangeInserted(index, 1);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Empty payloads mean a full rebind, which goes to the two-argument overload; otherwise
        // only inner items receive the payloads.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else if (this.isHeaderPosition(position)) {
            // header and footer holders get their views when they are created
            HeaderFooterViewHolder itemHolder = (HeaderFooterViewHolder) holder;
        } else if (this.isFooterPosition(position)) {
            HeaderFooterViewHolder itemHolder = (HeaderFooterViewHolder) holder;
        } else {
            this.onBindInnerViewHolder(holder, this.toInnerPosition(position), payloads);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
        SparseArrayCompat<HeaderFooterView> headers = this.headers;
        // Header keys are checked first, then footer keys; any other type is built by the subclass
        // and then passed to initViewHolder.
        if (headers.get(viewType) != null) {
            HeaderFooterView header = this.headers.get(viewType);
            return this.wrapView(header.view, header.fullSpan);
        } else {
            SparseArrayCompat<HeaderFooterView> footers = this.footers;
            if (footers.get(viewType) != null) {
                HeaderFooterView footer = this.footers.get(viewType);
                return this.wrapView(footer.view, footer.fullSpan);
            } else {
                RecyclerView.ViewHolder viewHolder = this.onCreateInnerViewHolder(viewType, parent);
                this.initViewHolder(viewHolder, viewType);
                return viewHolder;
            }
        }
    }

    public abstract void initViewHolder(RecyclerView.ViewHolder holder, int viewType);

    public abstract void onBindInnerViewHolder(RecyclerView.ViewHolder holder, int position, List payloads);

    public boolean isFullSpanType(int viewType) {
        return false;
    }

    public final HeaderFooterViewHolder wrapView(View view, boolean fullSpan) {
        // A view can have only one parent, so it is detached from any earlier container before
        // being wrapped again.
        if (view.getParent() != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);
        }

        FrameLayout container = new FrameLayout(this.getContext());
        container.setId(R.id.item_holder_container);

        // Orientation comes from the adapter's layoutManager field; GridLayoutManager is a
        // LinearLayoutManager subclass and is covered by the first check, while any other manager
        // is treated as vertical.
        RecyclerView.LayoutManager innerLayoutManager = this.layoutManager;
        boolean isHorizontalOrientation = false;
        if (innerLayoutManager instanceof LinearLayoutManager) {
            isHorizontalOrientation = ((LinearLayoutManager) innerLayoutManager).getOrientation() == LinearLayout.HORIZONTAL;
        } else if (innerLayoutManager instanceof StaggeredGridLayoutManager) {
            // 0 is StaggeredGridLayoutManager.HORIZONTAL.
            isHorizontalOrientation = ((StaggeredGridLayoutManager) innerLayoutManager).getOrientation() == 0;
        }

        // In a horizontal list the container wraps its width and fills the height; in a vertical
        // list it does the reverse.
        if (isHorizontalOrientation) {
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
        } else {
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
        }

        // The view's own layout params are kept when present; otherwise it fills the width and
        // wraps its height.
        if (view.getLayoutParams() != null) {
            container.addView(view, view.getLayoutParams());
        } else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            container.addView(view, layoutParams);
        }

        HeaderFooterViewHolder itemHolder = new HeaderFooterViewHolder(container);
        // Holders that are not full span are marked not recyclable, which keeps the recycler from
        // putting them in its pool for reuse.
        if (!fullSpan) {
            itemHolder.setIsRecyclable(false);
        }
        return itemHolder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager parentLayoutManager = recyclerView.getLayoutManager();
        // The grid's existing span-size lookup is passed into the replacement GridSpanSizeLookup
        // together with this adapter and the manager.
        if (parentLayoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parentLayoutManager;
            GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, gridLayoutManager, lookup));
        }

        boolean parentIsScrollable = recyclerView.getLayoutManager() instanceof RecyclerMarker;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (this.isHeaderPosition(position)) {
            // header and footer holders get their views when they are created
            HeaderFooterViewHolder itemHolder = (HeaderFooterViewHolder) holder;
        } else if (this.isFooterPosition(position)) {
            HeaderFooterViewHolder itemHolder = (HeaderFooterViewHolder) holder;
        } else {
            this.onBindInnerViewHolder(holder, this.toInnerPosition(position));
        }
    }

    @Override
    public final void applyFullSpan(RecyclerView.ViewHolder holder) {
        // The layout position decides which range applies; for inner items isFullSpanType receives
        // the inner position, and its default returns false.
        int position = holder.getLayoutPosition();
        boolean fullSpan;
        if (this.isHeaderPosition(position)) {
            // Headers follow headerFullSpan; footers follow footerFullSpan.
            fullSpan = this.headerFullSpan;
        } else if (this.isFooterPosition(position)) {
            fullSpan = this.footerFullSpan;
        } else {
            fullSpan = this.isFullSpanType(this.toInnerPosition(position));
        }

        if (fullSpan) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Only staggered-grid params are changed; any other params are left as they are.
            if (layoutParams != null && (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }

    public static final class Defaults {
        public Defaults(int i) {
            this();
        }

        private Defaults() {
        }
    }
}
