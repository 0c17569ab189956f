package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;

/**
 * Base of the list screens. getLayoutResId is the screen's layout (in full-screen mode it goes
 * under the fragment's own toolbar); getContentLayoutResId, when set, is inflated into its
 * layout_content. The list is the view with id recycler_view; tv_list_state, when present, shows
 * the empty and error states.
 */
public abstract class BaseListFragment<T> extends BaseFragment implements OnItemClickListener {
    public RecyclerView recyclerView;
    public ListScroller scroller;
    public RecyclerView.Adapter<?> listAdapter;
    public TextView stateView;

    public int getLayoutResId() {
        return 0;
    }

    public int getContentLayoutResId() {
        return 0;
    }

    @Override
    public final int getContentLayoutId() {
        return getLayoutResId();
    }

    /**
     * False leaves the first load to the subclass; true loads on the first resume.
     */
    public boolean isAutoLoadEnabled() {
        return true;
    }

    public boolean isRefreshEnabled() {
        return true;
    }

    public boolean isEmptyList() {
        return listAdapter == null || listAdapter.getItemCount() == 0;
    }

    /**
     * Whether this fragment's own toolbar takes the place of the activity's.
     */
    public boolean shouldIntercept() {
        return false;
    }

    /**
     * Whether the fragment has a toolbar of its own, which full-screen mode gives it.
     */
    public boolean isToolbarAttached() {
        return isFullScreenMode();
    }

    /**
     * Whether a double tap on the toolbar also drops the lift of the fragment's app bar.
     */
    public boolean hasSharedToolbar() {
        return false;
    }

    /**
     * A pull to refresh loads the list again.
     */
    public void onRefresh() {
        loadData();
    }

    /**
     * The first load, when the fragment becomes visible; by default it is loadData.
     */
    public void onRequestLoad() {
        loadData();
    }

    public void loadData() {
    }

    @Override
    public void onBecomeVisible() {
        onRequestLoad();
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    public void onDataChanged(PageResult result) {
    }

    /**
     * A load ended; a null error means it succeeded.
     */
    public void onError(Throwable error) {
        if (error != null) {
            error.printStackTrace();
        }
        showState(error == null ? 1 : 3);
    }

    /**
     * 1 is loaded (the empty text shows when the list is empty), 2 is loading and 3 is failed or
     * locked.
     */
    public void showState(int state) {
        if (stateView == null) {
            return;
        }
        if (state == 2 || (state == 1 && !isEmptyList())) {
            stateView.setVisibility(View.GONE);
        } else {
            stateView.setText(state == 3 ? R.string.label_list_error : R.string.label_list_empty);
            stateView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With attach false the adapter is only kept, for a subclass that puts it on its list itself.
     */
    public void setAdapter(RecyclerView.Adapter<?> adapter, boolean attach) {
        listAdapter = adapter;
        if (attach && recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null && getContentLayoutResId() != 0) {
            ViewGroup content = view.findViewById(R.id.layout_content);
            content.addView(inflater.inflate(getContentLayoutResId(), content, false));
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            scroller = new ListScroller(recyclerView);
        }
        stateView = rootView.findViewById(R.id.tv_list_state);
        View refreshView = rootView.findViewById(R.id.pull_to_refresh);
        if (refreshView != null) {
            refreshView.setEnabled(isRefreshEnabled());
        }
        if (isAutoLoadEnabled()) {
            dataReady = true;
        }
    }
}
