/*
 * Lists the keys read from the document at uri, lets the user choose which ones to import and then
 * imports them. onArgumentsReady supplies the uri and type. onViewCreated wires up the list and
 * buttons, runs AnalyzeTask on an IO thread and delivers its list to handleAnalyzeResult on the
 * main thread. The confirm button collects the selected rows and runs ImportTask the same way, and
 * ImportResultCallback receives the outcome. onError also renders the summary, reading counts from
 * importResult whether or not an error occurred.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.os.BundleCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDividerItemDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import toolkit.ui.theme.ThemeManager;

import toolkit.ui.widget.pulltorefresh.PullToRefreshLayout;
import toolkit.ui.widget.recyclerview.fastscroll.FastScrollView;

public final class ImportKeyFragment extends RefreshListFragment<Object> implements View.OnClickListener {

    /**
     * Null when the arguments carry no uri; then no analysis runs.
     */
    public Uri uri;
    /**
     * Passed unchanged to AnalyzeTask.
     */
    public int type;
    /**
     * Set in onViewCreated; its state holds the selected ids that are read on confirm.
     */
    public TouchHelper selection;
    public ImportKeyAdapter adapter;

    public TextView resultText;
    public MaterialButton cancelButton;
    public MaterialButton confirmButton;

    /**
     * Source of the counts that onError shows; when it is null, only the not-found text appears.
     */
    public ImportResult importResult;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_import_key;
    }

    @Override
    public final void onArgumentsReady(Bundle args) {
        // BundleCompat gives a typed Parcelable lookup that works across Android versions.
        uri = BundleCompat.getParcelable(args, "uri", Uri.class);
        type = args.getInt("type");
    }

    @Override
    public final boolean isRefreshEnabled() {
        // Pull-to-refresh is off here, and onViewCreated also disables both gestures on the
        // layout.
        return false;
    }

    @Override
    public final int getContentLayoutResId() {
        return R.layout.fragment_recycler_refresh_fast_scroll;
    }

    @Override
    public final void onRefresh() {
        // No implementation needed
    }

    /**
     * Called with a real error or, after a successful analysis, with null. Either way it enables
     * confirm only when rows exist and replaces the result text.
     */
    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        ImportResult result = importResult;
        confirmButton.setEnabled(!adapter.isEmpty());
        resultText.setVisibility(View.VISIBLE);
        // The full summary needs both a result and at least one row; otherwise the not-found text
        // below is built.
        if (result != null) {
            int overwriteCount = result.overwriteCount;
            int duplicateCount = result.duplicateCount;
            int illegalCount = result.illegalCount;
            int totalCount = result.totalCount;
            if (!adapter.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                sb.append(ResourceHelper.getString(R.string.import_result_title));
                sb.append("\n");
                sb.append(ResourceHelper.getQuantityString(R.plurals.import_result_total, totalCount, totalCount));
                // Each filter line is added only for a positive count. Example: total 5, illegal
                // 2, duplicate 0 and overwrite 1 give the title, the total line for 5, the illegal
                // line for 2 and the overwrite line for 1.
                if (illegalCount > 0) {
                    sb.append("\n").append(ResourceHelper.getQuantityString(R.plurals.import_result_filter_illegal, illegalCount, illegalCount));
                }
                if (duplicateCount > 0) {
                    sb.append("\n").append(ResourceHelper.getQuantityString(R.plurals.import_result_filter_duplicate, duplicateCount, duplicateCount));
                }
                if (overwriteCount > 0) {
                    sb.append("\n").append(ResourceHelper.getQuantityString(R.plurals.import_result_overwrite, overwriteCount, overwriteCount));
                }
                resultText.setText(sb.toString());
                return;
            }
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(ResourceHelper.getString(R.string.import_result_not_found));
        // With no rows, only the illegal and duplicate counts are reported.
        if (result != null) {
            int duplicateCount = result.duplicateCount;
            int illegalCount = result.illegalCount;
            if (illegalCount > 0) {
                sb2.append("\n").append(ResourceHelper.getQuantityString(R.plurals.import_result_filter_illegal, illegalCount, illegalCount));
            }
            if (duplicateCount > 0) {
                sb2.append("\n").append(ResourceHelper.getQuantityString(R.plurals.import_result_filter_duplicate, duplicateCount, duplicateCount));
            }
        }
        resultText.setText(sb2.toString());
    }

    @Override
    public final void onClick(View v) {
        // A null view is ignored.
        if (v != null) {
            int id = v.getId();
            if (id == R.id.btn_cancel) {
                finish();
            } else if (id == R.id.btn_confirm) {
                SelectionState selectionState = selection.state;
                int size = selectionState.size();
                // Sized to the selection count, which is also passed to the callback.
                ArrayList<ListItem> list = new ArrayList<>(size);
                // The selection stores ids, so each one is mapped to its current adapter position
                // before the item is fetched.
                for (Integer num : selectionState.ids) {
                    list.add(adapter.getItem(adapter.getItemPosition(num.intValue())));
                }
                if (!list.isEmpty()) {
                    // Disabled before the task starts, so repeated taps cannot launch a second
                    // import while one runs.
                    confirmButton.setEnabled(false);
                    ImportTask importTask = new ImportTask(list);
                    Single.fromCallable(importTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ImportResultCallback(size, ImportKeyFragment.this));
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The fast scroller takes its colours from the current theme and is tied to the refresh
        // layout.
        FastScrollView fastScrollView = rootView.findViewById(R.id.fast_scroll_view);
        fastScrollView.getFastScroller().setHandleColor(ThemeManager.ThemeHolder.getState().accentColor);
        fastScrollView.getFastScroller().setBubbleColor(ThemeManager.ThemeHolder.getState().primaryTextDefault);
        fastScrollView.getFastScroller().setSwipeRefreshLayout(refreshLayout);
        resultText = rootView.findViewById(R.id.tv_import_result);
        cancelButton = rootView.findViewById(R.id.btn_cancel);
        confirmButton = rootView.findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Hidden until onError fills in the summary.
        resultText.setVisibility(View.GONE);
        rootView.findViewById(R.id.appbar).setBackgroundColor(ThemeManager.ThemeHolder.getState().getStatusBarColor());
        resultText.setTextColor(ThemeManager.ThemeHolder.getState().primaryTextDefault);
        View bottomBar = rootView.findViewById(R.id.layout_bottom_bar);
        ViewCompat.setOnApplyWindowInsetsListener(bottomBar, new ContentInsetsListener(bottomBar, 2));
        adapter = new ImportKeyAdapter(requireContext());
        // Row clicks come back to this fragment through onItemClick.
        adapter.listener = this;
        RecyclerView recyclerView = this.recyclerView;
        MaterialDividerItemDecoration dividerDecoration = new MaterialDividerItemDecoration(requireContext(), MaterialDividerItemDecoration.VERTICAL);
        dividerDecoration.setDividerColor(ThemeManager.ThemeHolder.getState().dividerColor);
        // The last row gets a divider too.
        dividerDecoration.setLastItemDecorated(true);
        recyclerView.addItemDecoration(dividerDecoration);
        setAdapter(adapter, true);
        PullToRefreshLayout pullToRefreshLayout = refreshLayout;
        // refreshLayout may be null, so each toggle is guarded.
        if (pullToRefreshLayout != null) {
            pullToRefreshLayout.setRefreshEnable(false);
        }
        PullToRefreshLayout pullToRefreshLayout2 = refreshLayout;
        if (pullToRefreshLayout2 != null) {
            pullToRefreshLayout2.setLoadEnable(false);
        }
        // Must run after the adapter is created, because the helper comes from it; onClick,
        // onItemClick and handleAnalyzeResult all rely on this field.
        selection = adapter.attachTouchHelper(recyclerView);
        selection.setSelectionListener(new SelectionListener(this));
        // Without a uri the fragment shows state 3 and never analyses; otherwise state 2 is shown
        // right after the task is started.
        if (uri == null) {
            showState(3);
        } else {
            Single.fromCallable(new AnalyzeTask(type, this, uri)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe((items, error) -> handleAnalyzeResult(this, items, error));
            showState(2);
        }
    }

    @Override
    public final void onItemClick(View v, int position) {
        // Tapping a row toggles its selection by position.
        if (selection.state.contains(position)) {
            selection.deselect(position);
        } else {
            selection.select(position);
        }
    }

    /**
     * The file was read: its keys are listed, all of them chosen, and the summary shows; a message
     * (no header the source has, or a source this build cannot read) shows as a toast.
     */
    public static void handleAnalyzeResult(ImportKeyFragment fragment, List<ListItem> items, Throwable error) {
        // The view may be gone by the time the background task finishes; in that case the result
        // is dropped.
        if (fragment.getView() == null) {
            return;
        }
        if (error != null) {
            fragment.onError(error);
            return;
        }
        fragment.adapter.setItems(items);
        // Selects every index from 0 to size minus 1, one call each.
        for (int i = 0; i < items.size(); i++) {
            fragment.selection.select(i);
        }
        // Passing null makes onError draw the summary instead of reporting a failure.
        fragment.onError(null);
        // A message carried by importResult is shown in addition to the summary.
        if (fragment.importResult != null && fragment.importResult.message != null) {
            ToastHelper.show(fragment.importResult.message);
        }
    }
}
