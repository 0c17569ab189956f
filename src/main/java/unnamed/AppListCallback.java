package unnamed;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Kind 0: the apps loaded for the picker are kept for next time and shown, narrowed by the
 * keyword typed so far; the load then ends as a success, or as the failure.
 */
public final class AppListCallback implements SingleObserver<AppListData> {
    public final SearchFragment fragment;
    public final int kind;

    public AppListCallback(SearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(AppListData data) {
        AppListCache.cachedData = data;
        if (fragment.getView() == null) {
            return;
        }
        fragment.binder.showData(fragment.loader.filter(data, fragment.keyword));
        fragment.onError(null);
    }

    @Override
    public void onError(Throwable e) {
        if (fragment.getView() != null) {
            fragment.onError(e);
        }
    }
}
