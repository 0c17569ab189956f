/*
 * Supplies a list of strings to an AutoCompleteTextView's dropdown; attach() installs the adapter.
 * When filterable is false, getFilter returns a filter that ignores the typed text, so the popup
 * keeps every entry even after the field shows a chosen value. When filterable is true,
 * ArrayAdapter's own filter applies.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices of an exposed dropdown menu (a MaterialAutoCompleteTextView). Unless filterable,
 * the menu always lists every choice, whatever text the field shows.
 */
public final class DropdownAdapter extends ArrayAdapter<String> {
    public final List<String> items;
    public final AutoCompleteTextView view;
    public final boolean filterable;

    public DropdownAdapter(Context context, List<String> items, AutoCompleteTextView view, boolean filterable) {
        // The superclass gets a copy, so the list it shows and filters is not the items list.
        super(context, android.R.layout.simple_list_item_1, new ArrayList<>(items));
        this.items = items;
        this.view = view;
        this.filterable = filterable;
    }

    /** Sets this as the view's adapter. */
    public void attach() {
        view.setAdapter(this);
    }

    @Override
    public Filter getFilter() {
        if (filterable) {
            return super.getFilter();
        }
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // The result always holds the whole list, whatever the constraint.
                results.values = items;
                results.count = items.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // publishResults leaves the adapter's list as it is; the notify alone redraws the
                // popup with all entries.
                notifyDataSetChanged();
            }
        };
    }
}
