/*
 * Builds a ListView with no dividers over the given storage types, each row a TextView with the
 * type's title and its icon at the start. A row tap looks up the type by position, passes it to
 * onSelected, which may be set at any time after construction, and logs the choice.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.dalsatix.passstore.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The list of storages to choose from, each with its icon and title. A tap hands the storage to
 * onSelected.
 */
public final class SyncConfigPicker {
    public final ListView view;
    public final ArrayAdapter<ProviderType> adapter;
    public Function1<ProviderType, Unit> onSelected;

    public SyncConfigPicker(Context context, List<ProviderType> options) {
        this.adapter = new ArrayAdapter<ProviderType>(context, R.layout.sync_item_provider, options) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is refilled as it is, and the layout's root must be a TextView
                // for this cast to hold.
                TextView row = (TextView) (convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.sync_item_provider, parent, false));
                ProviderType option = getItem(position);
                row.setText(option.titleRes);
                // Relative placement puts the icon at the start, which is the right side in
                // right-to-left layouts; 0 leaves the other sides empty.
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(option.iconRes, 0, 0, 0);
                return row;
            }
        };
        this.view = new ListView(context);
        view.setDivider(null);
        view.setAdapter(adapter);
        view.setOnItemClickListener((parent, row, position, id) -> onItemClick(row, position));
    }

    public void onItemClick(View view, int position) {
        ProviderType option = adapter.getItem(position);
        // Read once into a local, so the null check and the call use the same callback.
        Function1<ProviderType, Unit> onSelected = this.onSelected;
        if (onSelected != null) {
            onSelected.invoke(option);
        }
        // The event is logged after the callback runs, and also when no callback is set.
        Analytics.logEvent("cloud_sync_config_click", "type", option.toString());
    }
}
