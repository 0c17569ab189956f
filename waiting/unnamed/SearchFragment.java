package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.keyedit.PackageDetailInfo;

public final class SearchFragment extends BaseListFragment<Object> implements OnItemClickListener, OnRefreshListener {
    public static final int DEFAULT_MODE;
    public AppListAdapter adapter;
    public String keyword;
    public LetterIndex letterIndex;
    public RecyclerView recyclerView;
    public final ListLoader loader = new ListLoader();
    public final LetterListBinder binder = new LetterListBinder(this);

    static {
        DEFAULT_MODE = 0;
        new ArgsHolder(0);
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        // Marks the refresh task complete after the base error handling, so a failed load still
        // ends it.
        this.binder.refreshLayout.setTaskComplete(true);
    }

    @Override
    public final void onItemClick(View view, int position) {
        AppListAdapter adapter = this.adapter;
        Object item = adapter.getItem(position);
        // Clicks on items that aren't PackageDetailInfo do nothing.
        if (item instanceof PackageDetailInfo) {
            PackageDetailInfo packageDetailInfo = (PackageDetailInfo) item;
            Intent intent = new Intent();
            intent.putExtra("app", packageDetailInfo);
            // -1 is Activity.RESULT_OK; the chosen app travels back under the "app" extra.
            getActivity().setResult(-1, intent);
            finish();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_letter_with_search_index;
    }

    @Override
    public final String getTitle() {
        return ResourceHelper.getString(R.string.label_app_add);
    }

    @Override
    public final void loadData() {
        LoadAppsCallable task = new LoadAppsCallable(this);
        // Apps load on the io executor; the result is handed to the callback on the main thread.
        TaskHandle handle = new CallableTask(1, task).runOn(AppExecutors.DEFAULT.io);
        Dispatcher executor = AppExecutors.mainThread();
        new TaskHandle(handle, executor, 0).subscribe(new AppListCallback(this, 0));
    }

    @Override
    public final boolean isEmpty() {
        AppListAdapter adapter = this.adapter;
        return adapter.isEmpty3();
    }

    @Override
    public final boolean isSearchEnabled() {
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        SwipeBackHelper swipeBackHelper = ((BaseActivity) getActivity()).swipeBackHelper;
        if (swipeBackHelper != null) {
            int swipeMode = SwipeModes.ordinalOf(AppSettings.getSwipeMode());
            SwipeBackBinding binding = (SwipeBackBinding) swipeBackHelper.binding;
            // Mode 2 turns the swipe gesture off; every other mode enables edge tracking with flag
            // 1.
            if (swipeMode != 2) {
                ((SwipeLayout) binding.swipeLayout).setEdgeTrackingEnabled(1);
            } else {
                ((SwipeLayout) binding.swipeLayout).setEnableGesture(false);
            }
        }
        (this.adapter = new AppListAdapter(requireContext())).itemClickListener = this;
        LetterListBinder binder = this.binder;
        binder.rootView = view;
        binder.bindViews();
        binder.setupList();
        binder.setupIndexBar();
        TypedValue typedValue = ResourceHelper.TYPED_VALUE;
        int dimensionPixelSize = AppContext.application.getResources().getDimensionPixelSize(R.dimen.letter_index_avatar);
        // Avatar size plus the margin on both sides, e.g. 120px avatar and 9px margin give 138px.
        binder.avatarOffset = AppContext.application.getResources().getDimensionPixelSize(R.dimen.content_margin_3dp) * 2
                + dimensionPixelSize;
        // The current search margin starts equal to its initial value.
        binder.initialSearchMargin = binder.searchMargin = AppContext.application.getResources()
                .getDimensionPixelSize(R.dimen.letter_index_et_search_margin_start);
        binder.indexBar.setMaxLetterHeight(DisplayUtils.dpToPx(15.0F));
        binder.refreshLayout.setOnRefreshListener(this);
        binder.refreshLayout.setLoadEnable(false);
        AppListCache.INSTANCE.getClass();
        AppListData cachedData = AppListCache.cachedData;
        if (cachedData != null) {
            // Show the cached list right away, the fresh load below replaces it
            this.adapter.submitData(cachedData);
            binder.indexBar.setData(cachedData.letters);
            showLoadState(1);
        } else {
            // Without cached data, state 2 is shown instead of 1 until loadData delivers.
            showLoadState(2);
        }
        loadData();
    }

    public static final class ArgsHolder {
        public ArgsHolder(int i) {
            this();
        }

        private ArgsHolder() {
        }
    }
}
