package unnamed;

import app.dalsatix.passstore.R;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Ends a delete, archive or unarchive of keys: the lists already follow the change through the
 * event bus, so only a failure shows, as a toast. recycle tells an archive from a delete.
 */
public final class KeyResultCallback implements SingleObserver<Object> {
    public final boolean recycle;

    public KeyResultCallback() {
        this(false);
    }

    public KeyResultCallback(boolean recycle) {
        this.recycle = recycle;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object keys) {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        ToastHelper.show(recycle ? R.string.label_key_archive_fail : R.string.label_key_change_fail);
    }
}
