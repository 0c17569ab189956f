package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import toolkit.encapsulation.view.recyclerview.HeaderFooterAdapter;

/**
 * The tags of the tag management screen, under a header row that creates a tag. Rows other than
 * the header can be dragged into a new order.
 */
public final class TagEditAdapter extends HeaderFooterAdapter {
    public final TagEditFragment owner;
    public final Context context;
    public final ArrayList items;
    public RecyclerView recyclerView;
    public boolean movable;
    public boolean hasChanged;

    public TagEditAdapter(TagEditFragment owner, Context context, ArrayList items) {
        this.context = context;
        this.items = items == null ? new ArrayList() : items;
        this.owner = owner;
        this.movable = true;
        // The header is inflated without attaching, then given full width (-1 is MATCH_PARENT) and
        // the fixed item_tag_manage_height row height.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_tag_edit, null, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, this.context.getResources().getDimensionPixelOffset(R.dimen.item_tag_manage_height)));
        // This holder is built for the header view but not stored; regular rows pass false instead
        // of true.
        new TagEditViewHolder(this, view, true);
        HeaderFooterAdapter.addHeader(this, view);
    }

    /**
     * The header row never moves; other rows follow movable, which starts true.
     */
    public final boolean hasFlag(int position) {
        return isHeaderPosition(position) ? false : movable;
    }

    /**
     * Any range move marks the list as changed; this class only sets the flag and never clears it.
     * The positions are adapter positions.
     */
    public final boolean containsRange(int fromPosition, int toPosition) {
        if (!hasChanged) hasChanged = true;
        return moveItem(toInnerPosition(fromPosition), toInnerPosition(toPosition));
    }

    /**
     * Moves the tag at one list index to another, shifting the tags between by one. Indices out of
     * the list, or equal, change nothing and give false.
     */
    public final boolean moveItem(int from, int to) {
        int size = items.size();
        if (from < 0 || to < 0 || from >= size || to >= size || from == to) {
            return false;
        }
        if (from < to) {
            Collections.rotate(items.subList(from, to + 1), -1);
        } else {
            Collections.rotate(items.subList(to, from + 1), 1);
        }
        notifyItemMoved(from + headers.size(), to + headers.size());
        return true;
    }

    public final Object getItem(int innerPosition) {
        return items.get(innerPosition);
    }

    /**
     * A tag created in the header row goes to the end of the list.
     */
    public final void addItem(Object item) {
        items.add(item);
        notifyItemInserted(headers.size() + items.size() - 1);
    }

    @Override public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override public final Context getContext() {
        return context;
    }

    @Override public final int getInnerItemCount() {
        return items.size();
    }

    @Override public final int getInnerItemViewType(int position) {
        return 0;
    }

    @Override public final RecyclerView.ViewHolder onCreateInnerViewHolder(int viewType, ViewGroup parent) {
        return new TagEditViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_tag_edit, parent, false), false);
    }

    @Override public final void initViewHolder(RecyclerView.ViewHolder holder, int viewType) {
    }

    @Override public final void onBindInnerViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TagEditViewHolder) holder).bind(position, context, getItem(position));
    }

    @Override public final void onBindInnerViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        onBindInnerViewHolder(holder, position);
    }
}
