package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.database.table.TagEntity;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import toolkit.ui.theme.ThemeManager;

/**
 * The list of a choice dialog. Kind 1 lists the sort modes of a SortOrderDialog (Integer items),
 * kind 2 the tags of a TagFilterDialog (TagEntity items, as buttons). A tap goes to
 * itemClickListener and changeHandler, whichever are set.
 */
public final class SortDelegate extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    public final Context context;
    /** The dialog the list belongs to. */
    public final Object owner;
    public List items = new ArrayList();
    public OnItemClickListener itemClickListener;
    public OnItemClickListener changeHandler;

    public SortDelegate(int kind, Context context, Object owner) {
        this.kind = kind;
        this.context = context;
        this.owner = owner;
    }

    /**
     * Null clears the list.
     */
    public void setItems(List items) {
        this.items = items == null ? new ArrayList() : items;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (kind == 1) {
            return new OrderHolder(inflater.inflate(R.layout.item_key_order, parent, false));
        }
        return new TagHolder(inflater.inflate(R.layout.item_tag_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderHolder) {
            OrderHolder orderHolder = (OrderHolder) holder;
            bindOrder(orderHolder.titleView, orderHolder.orderIcon, holder.itemView, ((Number) getItem(position)).intValue(), (SortOrderDialog) owner);
        } else {
            bindTag(((TagHolder) holder).button, (TagEntity) getItem(position), this);
        }
    }

    public void onItemClick(View view, int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }
        if (changeHandler != null) {
            changeHandler.onItemClick(view, position);
        }
    }

    /**
     * A sort mode row: its label, and the order icon on the mode chosen in the dialog.
     */
    public static void bindOrder(TextView titleView, ImageView orderIcon, View itemView, int order, SortOrderDialog dialog) {
        titleView.setText(SortOrder.getSortLabel(order));
        // The sort mode is read from the dialog on every bind, so a rebind reflects a changed
        // choice.
        int sortMode = dialog.sortMode;
        if (sortMode == order) {
            orderIcon.setVisibility(View.VISIBLE);
            itemView.setSelected(true);
        } else {
            // INVISIBLE keeps the icon's space, so unselected rows keep the same layout as the
            // selected one.
            orderIcon.setVisibility(View.INVISIBLE);
            itemView.setSelected(false);
        }
    }

    /**
     * A tag button filled with the accent colour while selected or checked, and clear otherwise.
     */
    public static void styleTagButton(MaterialButton button) {
        ThemeManager themeManager = ThemeManager.ThemeHolder.getState();
        button.setRippleColor(themeManager.cardRippleColor);
        // Selected and checked states share one color, any other state uses the last one.
        int[][] backgroundStates = {{android.R.attr.state_selected}, {android.R.attr.state_checked}, new int[0]};
        // ColorStateList uses the first state set that matches, so the empty set must stay last.
        // Color 0 is fully transparent, so an unselected chip has no fill.
        button.setBackgroundTintList(new ColorStateList(backgroundStates,
                new int[]{themeManager.accentColor, themeManager.accentColor, 0}));
        int[][] textStates = {{android.R.attr.state_selected}, {android.R.attr.state_checked}, new int[0]};
        button.setTextColor(new ColorStateList(textStates,
                new int[]{themeManager.onPrimaryColor, themeManager.onPrimaryColor, themeManager.primaryTextDefault}));
    }

    /**
     * A tag button shows the tag's name, and is selected when it is the dialog's selected tag.
     */
    public static void bindTag(MaterialButton button, TagEntity entity, SortDelegate adapter) {
        button.setText(entity.getTagName());
        // The button keeps the bound entity as its view tag.
        button.setTag(entity);
        button.setSelected(entity.id == ((TagFilterDialog) adapter.owner).selectedId);
    }

    public final class OrderHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        /** Marks the sort mode currently chosen in the dialog. */
        public final ImageView orderIcon;

        public OrderHolder(View view) {
            super(view);
            orderIcon = view.findViewById(R.id.ic_order);
            titleView = view.findViewById(R.id.tv_title);
            view.setOnClickListener(v -> onItemClick(v, getBindingAdapterPosition()));
        }
    }

    public final class TagHolder extends RecyclerView.ViewHolder {
        public final MaterialButton button;

        public TagHolder(View view) {
            super(view);
            button = view.findViewById(R.id.tv_text);
            styleTagButton(button);
            button.setOnClickListener(v -> onItemClick(v, getBindingAdapterPosition()));
        }
    }
}
