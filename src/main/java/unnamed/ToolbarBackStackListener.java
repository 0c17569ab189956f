package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * Brings the categories toolbar in step with its child back stack after each change.
 */
public final class ToolbarBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final CategoryTabFragment fragment;

    public ToolbarBackStackListener(CategoryTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackStackChanged() {
        // Changes can arrive after the view is gone.
        if (fragment.getView() != null) {
            fragment.updateToolbar();
        }
    }
}
