/*
 * Runs the app picker. onViewCreated sets up the swipe-back edge, creates the AppListAdapter, lays
 * out views through LetterListBinder, shows any AppListCache data, then always calls loadData.
 * loadData hands the loaded apps to AppListCallback; onError completes the refresh task, and
 * tapping a PackageDetailInfo row returns that app. onItemClick and isEmptyList read the adapter,
 * so they depend on onViewCreated having run.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.keyedit.PackageDetailInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The app picker: the installed apps by letter, narrowed by a search field. The app tapped goes
 * back to the caller as the extra "app" (a PackageDetailInfo).
 */
public final class SearchFragment extends BaseListFragment<Object> implements OnItemClickListener, RefreshListener {
    /**
     * Set to 0 in the static block, which also builds an ArgsHolder that is not stored.
     */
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
        // The refresh layout's task is marked complete after the base handling, even though
        // loading failed.
        super.onError(e);
        this.binder.refreshLayout.setTaskComplete(true);
    }

    @Override
    public final void onItemClick(View view, int position) {
        AppListAdapter adapter = this.adapter;
        Object item = adapter.getItem(position);
        // Rows that are not PackageDetailInfo are ignored. A matching row goes back with result
        // code -1 (RESULT_OK), and the screen finishes.
        if (item instanceof PackageDetailInfo) {
            PackageDetailInfo packageDetailInfo = (PackageDetailInfo) item;
            Intent intent = new Intent();
            intent.putExtra("app", packageDetailInfo);
            getActivity().setResult(-1, intent);
            finish();
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_letter_with_search_index;
    }

    @Override
    public final String getToolbarTitle() {
        return ResourceHelper.getString(R.string.label_app_add);
    }

    @Override
    public final void loadData() {
        // Both the loading task and the result callback are built with this fragment.
        LoadAppsCallable task = new LoadAppsCallable(this);
        // Apps load on the io scheduler; the result is handed to the callback on the main thread.
        Single<AppListData> handle = Single.fromCallable(task).subscribeOn(Schedulers.io());
        Scheduler executor = AndroidSchedulers.mainThread();
        handle.observeOn(executor).subscribe(new AppListCallback(this, 0));
    }

    @Override
    public final boolean isEmptyList() {
        AppListAdapter adapter = this.adapter;
        // The empty state is whatever the adapter's isEmpty3 reports.
        return adapter.isEmpty3();
    }

    /**
     * The picker's search field is shown (LetterListBinder).
     */
    public final boolean isSearchEnabled() {
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Assumes the host activity is a BaseActivity; without an insets helper the swipe setup is
        // skipped.
        FieldKeyList swipeBackHelper = ((BaseActivity) getActivity()).insetsHelper;
        if (swipeBackHelper != null) {
            int swipeMode = DateParser.parseEdgeMode(PrefsManager.getInstance().getSwipeBackEdge());
            SwipeBackLayout binding = (SwipeBackLayout) swipeBackHelper.appUtils;
            // Mode 2 (the right edge, where the letter bar is) turns the swipe gesture off; every
            // other mode enables edge tracking with flag 1, the left edge.
            if (swipeMode != 2) {
                binding.setEdgeTrackingEnabled(1);
            } else {
                binding.setEnableGesture(false);
            }
        }
        (this.adapter = new AppListAdapter(requireContext())).itemClickListener = this;
        LetterListBinder binder = this.binder;
        // rootView is assigned first, then the views are bound, then the list and index bar are
        // set up. Later steps read binder.indexBar and binder.refreshLayout.
        binder.rootView = view;
        binder.bindViews();
        binder.setupList();
        binder.setupIndexBar();
        TypedValue typedValue = ResourceHelper.TYPED_VALUE;
        int dimensionPixelSize = AppContext.application.getResources().getDimensionPixelSize(R.dimen.letter_index_avatar);
        // avatarOffset is the avatar size plus twice the margin dimension. For example, a 120 px
        // avatar with a 9 px margin gives 138.
        binder.avatarOffset = AppContext.application.getResources().getDimensionPixelSize(R.dimen.content_margin_3dp) * 2
                + dimensionPixelSize;
        // The current and initial search margins both start at the same start-margin dimension.
        binder.initialSearchMargin = binder.searchMargin = AppContext.application.getResources()
                .getDimensionPixelSize(R.dimen.letter_index_et_search_margin_start);
        // Letter height is capped at 15 dp converted to pixels.
        binder.indexBar.setMaxLetterHeight(KeyboardUtils.dpToPx(15.0F));
        binder.refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh stays on; loading more is turned off.
        binder.refreshLayout.setLoadEnable(false);
        AppListCache.INSTANCE.getClass();
        AppListData cachedData = AppListCache.cachedData;
        // State 1 is shown when cached apps exist, otherwise state 2.
        if (cachedData != null) {
            // Show the cached list right away, the fresh load below replaces it
            this.adapter.submitData(cachedData);
            binder.indexBar.setData(cachedData.letters);
            showState(1);
        } else {
            showState(2);
        }
        loadData();
    }

    public static final class ArgsHolder {
        /**
         * The int argument is ignored.
         */
        public ArgsHolder(int i) {
            this();
        }

        private ArgsHolder() {
        }
    }
}
