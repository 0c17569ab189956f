package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.view.autofill.AutofillManager;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import timber.log.Timber;

/**
 * Hands a fill task's answer back to the autofill framework as the password screen's result
 * (EXTRA_AUTHENTICATION_RESULT), then closes the screen. kind 6 is this hand-off.
 */
public final class FillResultCallback implements SingleObserver<FillResult> {
    public final PwdSettingFragment fragment;
    public final int kind;

    public FillResultCallback(PwdSettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * A response or dataset becomes the result; nothing to fill cancels. A dataset for one key is
     * used once, so the framework does not keep the unlocked values (Android 12 and later).
     */
    @Override
    public void onSuccess(FillResult result) {
        Activity activity = fragment.getActivity();
        // The screen may already be gone, or a second run of the same request answered first.
        if (activity == null || fragment.isFinished) {
            return;
        }
        Parcelable value = result.getAuthenticationResult();
        if (value != null) {
            Intent data = new Intent();
            data.putExtra(AutofillManager.EXTRA_AUTHENTICATION_RESULT, value);
            if (result.dataset != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                data.putExtra(AutofillManager.EXTRA_AUTHENTICATION_RESULT_EPHEMERAL_DATASET, true);
            }
            activity.setResult(Activity.RESULT_OK, data);
        } else {
            activity.setResult(Activity.RESULT_CANCELED);
        }
        fragment.finish();
    }

    /**
     * A failed task (no such key, nothing it could fill) cancels the fill.
     */
    @Override
    public void onError(Throwable e) {
        Timber.w(e, "autofill request failed");
        Activity activity = fragment.getActivity();
        if (activity == null || fragment.isFinished) {
            return;
        }
        activity.setResult(Activity.RESULT_CANCELED);
        fragment.finish();
    }
}
