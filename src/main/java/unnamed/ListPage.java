package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dalsatix.passstore.R;

import java.util.ArrayList;

/**
 * A page of the item-type popup listing entries (icon and label); a tap hands the entry's value
 * to the callback. The entry at selectedIndex is shown selected. kind -1 is the first page (the
 * kinds of item), 0 a text field's input kinds.
 */
public final class ListPage implements ToolbarHost {
    public final LinearLayout view;
    public final ArrayList<Entry> items;
    public final int kind;
    public int selectedIndex = -1;
    public PageCallback callback;
    public int titleRes;

    public ListPage(int kind, Context context, ArrayList<Entry> items) {
        this.kind = kind;
        this.items = items;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        titleRes = kind == -1 ? R.string.label_custom_item_add : R.string.label_item_kind_text;
    }

    /**
     * Rebuilds the rows, so a changed selection shows.
     */
    public final void refresh() {
        view.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        for (int i = 0; i < items.size(); i++) {
            Entry entry = items.get(i);
            View row = inflater.inflate(R.layout.item_list_page, view, false);
            ((ImageView) row.findViewById(R.id.iv_icon)).setImageResource(entry.iconRes);
            ((TextView) row.findViewById(R.id.tv_title)).setText(entry.labelRes);
            row.setSelected(i == selectedIndex);
            row.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onItemSelected(entry.value);
                }
            });
            view.addView(row);
        }
    }

    @Override
    public View getToolbarView() {
        refresh();
        return view;
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public String getTitle() {
        return ResourceHelper.getString(titleRes);
    }

    @Override
    public void setIconRes(int resId) {
    }

    /**
     * One row: its icon, its label and what choosing it means.
     */
    public static final class Entry {
        public final int iconRes;
        public final int labelRes;
        public final int value;

        public Entry(int iconRes, int labelRes, int value) {
            this.iconRes = iconRes;
            this.labelRes = labelRes;
            this.value = value;
        }
    }
}
