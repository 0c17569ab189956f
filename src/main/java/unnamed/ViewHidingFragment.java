package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * The key list of the search screen.
 */
public final class ViewHidingFragment extends KeyListFragment {

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The sort bar is hidden: search results come by date modified, newest first.
        View hiddenView = this.sortLayout;
        // 8 is View.GONE, so the view also gives up its layout space.
        hiddenView.setVisibility(View.GONE);
        FilterOptions listSettings = this.filterState;
        // A search list shows keys only once there is search text.
        listSettings.tagOnly = true;
        listSettings.sortMode = 1;
    }
}
