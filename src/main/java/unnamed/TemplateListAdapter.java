/*
 * Shows TemplateEntity rows in a RecyclerView. Each row is inflated from item_template and given
 * the template's title and icon, with the icon tinted by colorOf. The rows come from items, which
 * setItems replaces as a whole before redrawing every row. Each holder sends a tap to
 * itemClickListener with the row's current position, reading the listener at tap time, so it can
 * be set after the holders exist.
 */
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
import app.dalsatix.passstore.model.database.table.TemplateEntity;

import java.util.ArrayList;
import java.util.List;

import toolkit.ui.theme.ThemeManager;

/**
 * Kind 4: the templates of the categories list, each with its icon and title; a tap goes to
 * itemClickListener.
 */
public final class TemplateListAdapter extends RecyclerView.Adapter<TemplateListAdapter.TemplateHolder> {
    /** Icon colours by TemplateEntity.colorIndex; 0, and any index not listed, is the accent. */
    public static final int[] COLORS = {0, 0xFF1E88E5, 0xFF43A047, 0xFFE53935, 0xFF8E24AA, 0xFF00897B};

    public final int kind;
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Never null after the constructor or setItems. onBindViewHolder casts every element to
     * TemplateEntity, so it must hold only those.
     */
    public List items;
    /**
     * May stay null, and taps are then ignored.
     */
    public OnItemClickListener itemClickListener;

    public TemplateListAdapter(int kind, Context context, ArrayList items) {
        this.kind = kind;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so getItemCount and getItem need no null check.
        this.items = items == null ? new ArrayList() : items;
    }

    /**
     * The icon colour of a template; the archive (100) is grey.
     */
    public static int colorOf(TemplateEntity template) {
        int index = template == null ? 0 : template.colorIndex;
        // Worked: colorIndex 2 gives COLORS[2], 0xFF43A047. 100 is caught here before the range
        // check. A null template, 0, a negative index or 6 and up fall to the theme's accent as it
        // is at call time.
        if (index == 100) {
            return 0xFF757575;
        }
        return index > 0 && index < COLORS.length ? COLORS[index] : ThemeManager.ThemeHolder.getState().accentColor;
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

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TemplateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TemplateHolder(inflater.inflate(R.layout.item_template, parent, false));
    }

    @Override
    public void onBindViewHolder(TemplateHolder holder, int position) {
        TemplateEntity template = (TemplateEntity) items.get(position);
        holder.titleView.setText(template.getTitle());
        // An iconResId of 0 means the template has no icon of its own, so the key drawable stands
        // in.
        holder.iconView.setImageResource(template.iconResId != 0 ? template.iconResId : R.drawable.twotone_key_24);
        holder.iconView.setImageTintList(ColorStateList.valueOf(colorOf(template)));
    }

    public final class TemplateHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView iconView;
        public final TextView titleView;

        public TemplateHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getBindingAdapterPosition();
            // The position is NO_POSITION while the row is being removed or is not yet laid out
            // after a change. Such taps are dropped rather than passing a stale index.
            if (position != RecyclerView.NO_POSITION && itemClickListener != null) {
                itemClickListener.onItemClick(view, position);
            }
        }
    }
}
