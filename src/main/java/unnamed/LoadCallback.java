package unnamed;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * Shows the keys a load found in the key list.
 */
public final class LoadCallback implements SingleObserver<List<Object>> {
    public final KeyListFragment fragment;

    public LoadCallback(KeyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(List<Object> items) {
        // The view may be gone by the time the load ends.
        if (fragment.getView() == null) {
            return;
        }
        fragment.adapter.setItems(items);
        fragment.onDataChanged(new PageResult(items, false));
        fragment.onError(null);
    }

    @Override
    public void onError(Throwable e) {
        if (fragment.getView() == null) {
            return;
        }
        fragment.onError(e);
    }
}
