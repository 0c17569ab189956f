/*
 * Tab screen that hosts a stack of child fragments in its own container, starting with
 * TemplateListFragment. The toolbar's back arrow, its title and back-press handling all follow the
 * child back stack. A back-stack listener added in onViewCreated and removed in onDestroyView
 * calls updateToolbar on changes, and the back callback is tied to the view lifecycle.
 */
package unnamed;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.util.FragmentActivity;

public final class CategoryTabFragment extends BaseFragment {

    public final ChildBackCallback backCallback = new ChildBackCallback(this);

    private final ToolbarBackStackListener backStackListener = new ToolbarBackStackListener(this);

    /**
     * The tab has its own toolbar (with the key list menu and the back navigation of its child
     * screens) around the child container layout_container.
     */
    @Override
    public final boolean isFullScreenMode() {
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Create opens a KeyCreateDialog and search starts an activity hosting DataRecordFactory.
        // Both then fall through to super, whose result decides whether the event counts as
        // handled.
        if (menuItem.getItemId() == R.id.item_create) {
            KeyCreateDialog keyCreateDialog = new KeyCreateDialog(requireContext());
            keyCreateDialog.show();
        } else if (menuItem.getItemId() == R.id.item_search) {
            requireContext().startActivity(FragmentActivity.createIntent(getContext(), DataRecordFactory.class));
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final int getMenuResId() {
        return R.menu.key_list_menu;
    }

    @Override
    public final boolean isLiftOnScrollEnabled() {
        return false;
    }

    @Override
    public final boolean isDeferredLoadAllowed() {
        return false;
    }

    public final void updateToolbar() {
        // The back arrow and the back callback are enabled only while the child stack has entries.
        // At the root screen a back press therefore goes to the activity's other handlers.
        getToolBar().setNavigationIconEnabled(getChildFragmentManager().getBackStackEntryCount() > 0);
        Fragment fragment = getChildFragmentManager().findFragmentById(getContainerId());
        // The title is taken only from BaseFragment children; any other child leaves the previous
        // title in place.
        if (fragment instanceof BaseFragment) {
            getToolBar().setTitle(((BaseFragment) fragment).getToolbarTitle());
        }
        this.backCallback.setEnabled(getChildFragmentManager().getBackStackEntryCount() > 0);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getChildFragmentManager().addOnBackStackChangedListener(this.backStackListener);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), this.backCallback);
        // The container is empty only on first creation. After recreation the restored child
        // stays, and the toolbar is rebuilt from it by updateToolbar.
        if (getChildFragmentManager().findFragmentById(getContainerId()) == null) {
            TemplateListFragment templateListFragment = new TemplateListFragment();
            getChildFragmentManager().beginTransaction()
                    .add(getContainerId(), templateListFragment, null)
                    .commitAllowingStateLoss();
            // The root state has no navigation icon and shows the category label as its title.
            getToolBar().setNavigationIcon(null);
            getToolBar().setTitle(ResourceHelper.getString(R.string.label_category));
            return;
        }
        updateToolbar();
    }

    @Override
    public void onDestroyView() {
        getChildFragmentManager().removeOnBackStackChangedListener(this.backStackListener);
        super.onDestroyView();
    }

    /**
     * A double tap on the toolbar goes on to the child screen shown, which scrolls its list up.
     */
    @Override
    public final void onToolbarCreated(Toolbar toolbar) {
        // The toolbar is handed to the child currently in the container, if that child is a
        // BaseFragment.
        Fragment fragment = getChildFragmentManager().findFragmentById(getContainerId());
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onToolbarCreated(toolbar);
        }
    }
}
