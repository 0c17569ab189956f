/*
 * Shows one flat items list that mixes LetterKey section rows with item rows, and picks each row's
 * type by whether its object is a LetterKey. Subclasses supply the holders for both kinds, and
 * every holder is bound with its position and object through BaseViewHolder.bind. Only item
 * holders get a click listener, which reports the adapter position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A letter list: its rows are items, each group headed by its LetterKey (a section row). A tap on
 * an item goes to itemClickListener.
 */
public abstract class SectionedListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_SECTION = 0;
    public static final int TYPE_ITEM = 1;

    public final Context context;
    public final LayoutInflater inflater;
    /**
     * LetterKey elements are section rows; any other object is an item row.
     */
    public List<Object> items = new ArrayList<>();
    public OnItemClickListener itemClickListener;

    public SectionedListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public abstract BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent);

    public abstract BaseViewHolder onCreateSectionViewHolder(ViewGroup parent);

    public View inflate(int layoutId, ViewGroup parent) {
        return inflater.inflate(layoutId, parent, false);
    }

    /**
     * Null shows an empty list.
     */
    public void submitData(AppListData data) {
        // The list is copied, so later changes to data.items do not reach the adapter until the
        // next submitData.
        items = data == null ? new ArrayList<>() : new ArrayList<>(data.items);
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * True when no item is listed; section rows alone count as empty.
     */
    public boolean isEmpty3() {
        // Example: [LetterKey A, LetterKey B] gives true, while [LetterKey A, item] gives false at
        // the second element.
        for (Object item : items) {
            if (!(item instanceof LetterKey)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The position of the section row of the letter, or -1.
     */
    public int positionOfLetter(String letter) {
        // A linear scan that returns the first matching header. The letter must not be null, since
        // equals is called on it.
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof LetterKey && letter.equals(((LetterKey) item).letter)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof LetterKey ? TYPE_SECTION : TYPE_ITEM;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Section holders get no click listener, so taps on headers are not reported.
        if (viewType == TYPE_SECTION) {
            return onCreateSectionViewHolder(parent);
        }
        BaseViewHolder holder = onCreateViewHolder(viewType, parent);
        holder.itemView.setOnClickListener(view -> {
            // The position is read at tap time, and a row that has no adapter position is ignored.
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && itemClickListener != null) {
                itemClickListener.onItemClick(view, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position, context, getItem(position));
    }
}
