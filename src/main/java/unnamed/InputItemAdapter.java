package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.InputItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields of a key form, one row per InputItem: text (type 0), date (1) or choice (2). The
 * rows edit the items in place.
 */
public final class InputItemAdapter extends RecyclerView.Adapter<ViewHolderBase> {
    /** The screen whose fragment manager shows the date pickers. */
    public final BaseFragment host;
    public List<InputItem> items;

    public InputItemAdapter(BaseFragment host, List<InputItem> items) {
        this.host = host;
        this.items = items != null ? items : new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new InputItemViewHolder(this, inflater.inflate(R.layout.item_input_select, parent, false));
        }
        if (viewType == 2) {
            return new InputItemViewHolder(inflater.inflate(R.layout.item_input_select, parent, false));
        }
        return new ViewHolderBase(inflater.inflate(R.layout.item_input_text, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        holder.bind(position, holder.itemView.getContext(), items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A row for the item at position, bound, for a form that lays its rows out itself.
     */
    public View createRow(ViewGroup parent, int position) {
        ViewHolderBase holder = createViewHolder(parent, getItemViewType(position));
        onBindViewHolder(holder, position);
        return holder.itemView;
    }
}
