/*
 * Shows a mixed list in a RecyclerView, where items holds letter Strings and KeyEntity objects.
 * getItemViewType picks a row layout by the item's class, and onBindViewHolder fills the row.
 * Selection lives in presenter, which sets itself here when built; the adapter asks it through
 * isSelected when binding and calls toggle on taps. The letter lookups and positionOf scan items
 * in order, so they always reflect the list that setItems last gave.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.model.database.table.TemplateEntity;

import java.util.ArrayList;
import java.util.List;

import toolkit.ui.theme.ThemeManager;

/**
 * The rows of a key list: KeyEntity items, and String items that head each index letter. A tap
 * goes to itemClickListener, or toggles the key while keys are selected; a long press starts
 * selecting.
 */
public final class KeyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types are not stored with the items but chosen by class: a String is a letter row, and
     * anything else is a key row.
     */
    public static final int TYPE_LETTER = 0;
    public static final int TYPE_KEY = 1;

    public final Context context;
    public final LayoutInflater inflater;
    public final FilterOptions filter;
    /**
     * After setItems this is the caller's own list, not a copy, so changing it elsewhere also
     * needs a notify call on the adapter.
     */
    public List<Object> items = new ArrayList<>();
    public OnItemClickListener itemClickListener;
    public KeyListPresenter presenter;

    public KeyListAdapter(Context context, FilterOptions filter) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.filter = filter;
    }

    /**
     * Null clears the list.
     */
    public void setItems(List<Object> items) {
        // Every row is rebound, because no diff is worked out between the old and new lists.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * True when no key is listed; letter rows alone count as empty.
     */
    public boolean hasNoItems() {
        // Stops at the first key found, so a list of letters only, such as ["A", "B"], gives true.
        for (Object item : items) {
            if (item instanceof KeyEntity) {
                return false;
            }
        }
        return true;
    }

    /**
     * The index letters heading the list, in order.
     */
    public ArrayList<String> getLetters() {
        ArrayList<String> letters = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof String) {
                letters.add((String) item);
            }
        }
        return letters;
    }

    /**
     * The position of the row heading the letter, or -1.
     */
    public int positionOfLetter(String letter) {
        // indexOf calls equals on the letter, and a String never equals a KeyEntity, so only a
        // letter row can match; the first equal String wins.
        return items.indexOf(letter);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof String ? TYPE_LETTER : TYPE_KEY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LETTER) {
            return new LetterHolder(inflater.inflate(R.layout.item_key_letter, parent, false));
        }
        return new KeyHolder(inflater.inflate(R.layout.item_key, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // The holder type follows getItemViewType, so a String never reaches the KeyEntity cast
        // below.
        if (holder instanceof LetterHolder) {
            ((LetterHolder) holder).letterView.setText((String) item);
            return;
        }
        KeyHolder keyHolder = (KeyHolder) holder;
        KeyEntity key = (KeyEntity) item;
        KeyItem bean = key.getBean();
        // template can be null, and each use below checks for that.
        TemplateEntity template = TemplateRepository.findTemplate(key.templateId);
        keyHolder.titleView.setText(TextUtils.isEmpty(bean.title) ? context.getString(R.string.label_key_untitled) : bean.title);
        // The account name, or else the template's title.
        String subtitle = !TextUtils.isEmpty(bean.username) ? bean.username : (template != null ? template.getTitle() : null);
        keyHolder.subtitleView.setText(subtitle);
        // An empty subtitle hides its line, leaving the title alone in the row.
        keyHolder.subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        // With no template, or a template whose iconResId is 0, the row shows the generic key
        // icon.
        keyHolder.iconView.setImageResource(template != null && template.iconResId != 0 ? template.iconResId : R.drawable.twotone_key_24);
        keyHolder.iconView.setImageTintList(ColorStateList.valueOf(TemplateListAdapter.colorOf(template)));
        // Selection is read again on each bind, so the presenter's notifyItemChanged refreshes
        // just this row's highlight.
        boolean selected = presenter != null && presenter.isSelected(key);
        keyHolder.itemView.setActivated(selected);
        // 0 is a transparent colour, which clears the highlight a recycled holder may still carry
        // from a selected key.
        keyHolder.itemView.setBackgroundColor(selected ? ThemeManager.ThemeHolder.getState().selectedColor : 0);
    }

    public static final class LetterHolder extends RecyclerView.ViewHolder {
        public final TextView letterView;

        public LetterHolder(View itemView) {
            super(itemView);
            letterView = itemView.findViewById(R.id.tv_letter);
        }
    }

    public final class KeyHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView subtitleView;

        public KeyHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            subtitleView = itemView.findViewById(R.id.tv_subtitle);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // While the list is changing the position can be NO_POSITION, and the tap is then
            // dropped.
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // While an action mode is open, a tap changes the selection instead of opening the
            // key.
            if (presenter != null && presenter.mode != null) {
                presenter.toggle(position);
            } else if (itemClickListener != null) {
                itemClickListener.onItemClick(view, position);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            int position = getBindingAdapterPosition();
            // Returning false leaves the long press unhandled when no presenter manages selection.
            if (presenter == null || position == RecyclerView.NO_POSITION) {
                return false;
            }
            // The key is toggled even when a selection is already open, so a long press on a
            // selected key unselects it.
            presenter.toggle(position);
            return true;
        }
    }

    /**
     * The position of the item in the list, or -1. A key is also found as the key with its id, as
     * a reload lists new objects for the same keys.
     */
    public int positionOf(Object item) {
        for (int i = 0; i < items.size(); i++) {
            Object listed = items.get(i);
            // Identity is checked first, then the id for keys. For example, a reloaded key with id
            // 7 is found at the row of the old key with id 7. Letter Strings match only by
            // identity.
            if (listed == item || (listed instanceof KeyEntity && item instanceof KeyEntity && ((KeyEntity) listed).id == ((KeyEntity) item).id)) {
                return i;
            }
        }
        return -1;
    }
}
