package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ViewHidingFragment extends KeyListFragment {

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        View hiddenView = this.hiddenView;
        // 8 is View.GONE, so the view also gives up its layout space.
        hiddenView.setVisibility(8);
        ListSettings listSettings = this.listSettings;
        listSettings.enabled = true;
        listSettings.mode = 1;
    }
}
