package unnamed;

import app.dalsatix.passstore.R;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Ends an import on the main thread: the lists load again and the import screen closes, or it
 * stays with its confirm button back on and says the import failed.
 */
public final class ImportResultCallback implements SingleObserver<Integer> {
    /**
     * The number of keys chosen when confirm was tapped.
     */
    public final int count;
    public final ImportKeyFragment fragment;

    public ImportResultCallback(int count, ImportKeyFragment fragment) {
        this.count = count;
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Integer saved) {
        EventBus.getDefault().post(new KeyDataEvent());
        ToastHelper.show(ResourceHelper.getQuantityString(R.plurals.import_result_done, saved, saved));
        fragment.finish();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.confirmButton.setEnabled(count > 0);
        ToastHelper.show(R.string.import_fail);
    }
}
