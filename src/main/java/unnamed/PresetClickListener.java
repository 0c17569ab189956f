package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * A WebDAV server preset chosen in the dropdown: its address goes into the url field.
 */
public final class PresetClickListener implements AdapterView.OnItemClickListener {
    public final WebDavSetupFragment fragment;
    public final List<String> presets;

    public PresetClickListener(WebDavSetupFragment fragment, List<String> presets) {
        this.fragment = fragment;
        this.presets = presets;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String url = (String) WebDavSetupFragment.PRESETS.get(presets.get(position));
        fragment.urlInput.setText(url);
        fragment.urlLayout.setError(null);
    }
}
