package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.cloudsync.database.SyncEntity;
import app.dalsatix.passstore.module.qrcode.QRCodeScanActivity;
import app.dalsatix.passstore.module.util.FragmentActivity;

/**
 * action 0 opens key details, 1 starts a QR scan, and any other value shows a dialog.
 */
public final class ClickHandler2 implements View.OnClickListener {
    public final int action;
    public final PasswordEntryForm form;

    public ClickHandler2(PasswordEntryForm passwordEntryForm, int i) {
        this.action = i;
        this.form = passwordEntryForm;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PasswordEntryForm form = this.form;
        switch (action) {
            case 0: {
                Fragment fragment = form.fragment;
                Context context = fragment.requireContext();
                // Key details open only when access is not denied. Otherwise the click does
                // nothing.
                if (!AccessGuard.isDenied(context)) {
                    Context activityContext = fragment.requireContext();
                    SyncEntity syncEntity = form.syncEntity;
                    Bundle bundle = new Bundle();
                    bundle.putString("keyId", syncEntity.getKeyId());
                    fragment.startActivity(FragmentActivity.createIntent(activityContext, KeyDetailFragment.class,
                            bundle, FragmentActivity.class));
                }
                return;
            }
            case 1: {
                Intent intent = new Intent(form.fragment.requireContext(), QRCodeScanActivity.class);
                BaseFragment fragment = form.fragment;
                // The scan result arrives under request code 101. The listener is added right
                // after the activity starts.
                fragment.startActivityForResult(intent, 101);
                ListenerList resultListeners = fragment.resultListeners;
                ScanResultListener listener = new ScanResultListener(form);
                // Adds under the list's own lock, so it does not race other code that locks the
                // same list. The return inside the block still releases the lock.
                synchronized (resultListeners.items) {
                    resultListeners.items.add(listener);
                    return;
                }
            }
            default: {
                DialogBuilder builder = new DialogBuilder(form.fragment.requireContext());
                // The listener is set before show() so the dialog's callback is in place when it
                // first appears.
                builder.listener = new FormCallback(5, form);
                ((ActionDialog) builder.dialog).show();
                return;
            }
        }
    }
}
