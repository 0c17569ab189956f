package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;

import java.util.ArrayList;

import toolkit.encapsulation.view.recyclerview.HeaderFooterAdapter;
import toolkit.ui.widget.recyclerview.AppRecyclerView;

public final class TagEditAdapter extends ItemListAdapter {
    public final TagEditOwner owner;
    public AppRecyclerView recyclerView;
    public boolean movable;
    public boolean hasChanged;

    public TagEditAdapter(TagEditOwner owner, Context context, ArrayList items) {
        super(context, items);
        this.owner = owner;
        this.movable = true;
        // The header is inflated without attaching, then given full width (-1 is MATCH_PARENT) and
        // the fixed item_tag_manage_height row height.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_tag_edit, this.parentView, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, this.context.getResources().getDimensionPixelOffset(R.dimen.item_tag_manage_height)));
        // This holder is built for the header view but not stored; regular rows pass false instead
        // of true.
        new TagEditViewHolder(this, view, true);
        HeaderFooterAdapter.addHeader(this, view);
    }

    /**
     * The header row never moves; other rows follow movable, which starts true.
     */
    @Override public final boolean hasFlag(int position) {
        return isHeaderItem(getItem(position)) ? false : movable;
    }

    /**
     * Any range move marks the list as changed; this class only sets the flag and never clears it.
     */
    @Override public final boolean containsRange(int fromPosition, int toPosition) {
        if (!hasChanged) hasChanged = true;
        return super.containsRange(fromPosition, toPosition);
    }

    @Override public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Other RecyclerView types leave the field unchanged, possibly null.
        if (recyclerView instanceof AppRecyclerView) this.recyclerView = (AppRecyclerView)recyclerView;
    }

    @Override public final androidx.recyclerview.widget.oOooo onCreateViewHolder(int viewType, ViewGroup parent) {
        return new TagEditViewHolder(this, inflateView(R.layout.item_tag_edit, parent), false);
    }
}
