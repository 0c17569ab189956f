package unnamed;

import android.view.ViewTreeObserver;

/**
 * Brings a search screen's bar in once it is attached to the window, when it can animate.
 */
public final class SearchViewAttachListener implements ViewTreeObserver.OnWindowAttachListener {
    public final BaseSearchView searchView;

    public SearchViewAttachListener(BaseSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onWindowAttached() {
        searchView.show();
    }

    /**
     * The keyboard goes with the bar.
     */
    @Override
    public void onWindowDetached() {
        KeyboardUtils.hideKeyboardFromView(searchView.searchEditText);
    }
}
