package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.database.table.KeyEntity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

/**
 * The key list of a fill by hand (FillingKeyListActivity's sheet): a search over all the vault's
 * keys, shown all or only those of the form's kind (category 0 or 1 logins, 2 cards); a tapped key
 * goes to onKeySelected.
 */
public final class FilterState {
    public final Context context;
    public final int category;
    public final Function1 onKeySelected;
    public final FilterOptions options = new FilterOptions(0);
    public final View view;
    public final KeyListAdapter adapter;
    public final View emptyView;
    public Disposable loading;

    public FilterState(Context context, int category, Function1 onKeySelected) {
        this.context = context;
        this.category = category;
        this.onKeySelected = onKeySelected;
        view = LayoutInflater.from(context).inflate(R.layout.layout_filling_key_list, null);
        emptyView = view.findViewById(R.id.tv_empty);
        adapter = new KeyListAdapter(context, options);
        adapter.itemClickListener = this::onItemClick;
        RecyclerView list = view.findViewById(R.id.rv_keys);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        ((EditText) view.findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                options.searchText = s.toString();
                update(false);
            }
        });
        ((MaterialButton) view.findViewById(R.id.btn_category))
                .setText(category == 2 ? R.string.template_bank_card : R.string.template_account);
        MaterialButtonToggleGroup group = view.findViewById(R.id.toggle_filter);
        group.addOnButtonCheckedListener((g, checkedId, isChecked) -> onToggle(checkedId, isChecked));
        // The list opens on the keys of the form's kind.
        group.check(R.id.btn_category);
    }

    /**
     * A toggle of the filter: all keys, or the form's kind.
     */
    public void onToggle(int viewId, boolean isChecked) {
        // Only a check changes the filter, and unchecking is ignored.
        if (isChecked) {
            if (viewId == R.id.btn_all) {
                options.templateId = null;
            } else if (viewId == R.id.btn_category) {
                int filterCategory = category;
                // Categories 0 and 1 share the first mode and 2 uses the second. Any other
                // category keeps the current mode but still triggers an update.
                if (filterCategory == 0 || filterCategory == 1) {
                    options.templateId = FilterMode.LOGIN;
                } else if (filterCategory == 2) {
                    options.templateId = FilterMode.CREDIT_CARD;
                }
            }
            update(true);
        }
    }

    public void onItemClick(View view, int position) {
        Object item = adapter.getItem(position);
        // Only KeyEntity items are forwarded; any other row type is ignored.
        if (item instanceof KeyEntity) {
            onKeySelected.invoke(item);
        }
    }

    /**
     * Lists the keys the filter picks; reload reads them from the database again.
     */
    public void update(boolean reload) {
        if (loading != null) {
            loading.dispose();
        }
        // The query works on a copy, so later filter edits do not change a load that is running.
        FilterOptions snapshot = FilterOptions.copy(options);
        loading = AccountStateHolder.accountState.settings.query(reload, snapshot).map(new FilterMapper(snapshot))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    adapter.setItems(items);
                    emptyView.setVisibility(adapter.hasNoItems() ? View.VISIBLE : View.GONE);
                }, e -> Timber.w(e, "filling key list failed"));
    }
}
