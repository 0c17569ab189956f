package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.dalsatix.passstore.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Reads the code from the SMS inbox (every channel but "googleplay"): with READ_SMS granted, the
 * inbox is read now and again whenever it changes, until a code is found.
 */
public final class DefaultOtpPresenter extends OtpPresenter {
    public final ActivityResultLauncher<String> permissionLauncher;
    public final ContentObserver inboxObserver = new ContentObserver(MainHandler.INSTANCE.handler) {
        @Override
        public void onChange(boolean selfChange) {
            read();
        }
    };
    public boolean listening;
    public Disposable reading;

    /**
     * Made in the screen's onCreate, where the permission request can still be registered.
     */
    public DefaultOtpPresenter(Activity activity, OtpView view) {
        super(activity, view);
        permissionLauncher = ((ComponentActivity) activity).registerForActivityResult(
                new ActivityResultContracts.RequestPermission(), this::onPermissionResult);
    }

    @Override
    public void init(boolean retry) {
        if (PermissionHelper.hasPermission(Manifest.permission.READ_SMS)) {
            startListening(true);
        } else if (retry && !activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_SMS)) {
            // Asked again after a denial the system no longer asks about: the app's settings.
            activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)), 1);
        } else {
            permissionLauncher.launch(Manifest.permission.READ_SMS);
        }
    }

    public void onPermissionResult(boolean granted) {
        // A granted permission starts listening; a denial shows the permission message.
        if (granted) {
            startListening(true);
            return;
        }
        showPermissionDenied();
    }

    /**
     * Back from the app's settings: the permission is checked again.
     */
    @Override
    public void setLevel(int resultCode) {
        if (PermissionHelper.hasPermission(Manifest.permission.READ_SMS)) {
            startListening(true);
        } else {
            showPermissionDenied();
        }
    }

    /**
     * Watches the inbox, and reads it now when readNow.
     */
    public void startListening(boolean readNow) {
        if (!listening) {
            listening = true;
            activity.getContentResolver().registerContentObserver(Uri.parse("content://sms"), true, inboxObserver);
        }
        if (readNow) {
            read();
        }
    }

    public void read() {
        if (!view.isPresenterEnabled()) {
            return;
        }
        if (reading != null) {
            reading.dispose();
        }
        reading = Single.fromCallable(new SmsCodeReader(activity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(code -> {
                    if (view.isPresenterEnabled()) {
                        view.returnOtpResult(code);
                    }
                }, e -> {
                    // Still watching: a code that comes later fills then.
                    if (view.isPresenterEnabled()) {
                        view.showStatus(ResourceHelper.getString(R.string.autofill_sms_error_not_found), null, true);
                    }
                });
    }

    public void showPermissionDenied() {
        view.showStatus(ResourceHelper.getString(R.string.autofill_sms_error_permission),
                ResourceHelper.getString(R.string.autofill_sms_grant), true);
    }

    @Override
    public void reset() {
        super.reset();
        if (reading != null) {
            reading.dispose();
        }
        if (listening) {
            listening = false;
            activity.getContentResolver().unregisterContentObserver(inboxObserver);
        }
    }
}
