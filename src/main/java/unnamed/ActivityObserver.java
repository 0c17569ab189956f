package unnamed;

import java.util.HashSet;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A request's observer tied to the screen that made it: the request is kept in the activity's
 * disposables, so destroying the screen cancels it and its result is then never delivered.
 * release() lets go of it once it has answered. Some callers know it as WorkRequestBuilderBase.
 */
public abstract class ActivityObserver implements SingleObserver<Object> {
    public final DisposableHolder holder = new DisposableHolder();

    public ActivityObserver(BaseActivity activity) {
        holder.host = activity;
        holder.disposables = new CompositeDisposable();
        if (activity.disposables == null) {
            activity.disposables = new HashSet<>();
        }
        activity.disposables.add(holder);
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (holder.host == null) {
            // The screen is gone already.
            d.dispose();
            return;
        }
        holder.disposables.add(d);
    }

    /** The request has answered: the screen no longer keeps it. */
    public final void release() {
        BaseActivity activity = (BaseActivity) holder.host;
        if (activity != null && activity.disposables != null) {
            activity.disposables.remove(holder);
        }
        holder.host = null;
    }
}
