/*
 * Handles a click for a PasswordEntryForm, with an action fixed at construction choosing what to
 * start from the form's host fragment. Each branch reads the form only when clicked, and
 * requireContext needs the host to be attached by then.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.module.qrcode.QRCodeScanActivity;
import app.dalsatix.passstore.module.util.FragmentActivity;

/**
 * action 0 opens the password history, 1 starts a QR scan, and any other value shows the password
 * generator. The history is premium.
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
                Fragment fragment = form.host;
                Context context = fragment.requireContext();
                // The history opens only past the premium gate. Otherwise the gate answers and
                // nothing opens.
                if (!ClipboardUtil.check(context)) {
                    Context activityContext = fragment.requireContext();
                    KeyEntity syncEntity = form.entity;
                    Bundle bundle = new Bundle();
                    // The history screen gets the entity's id under the key keyId. It opens as
                    // PasswordFragment hosted in a FragmentActivity.
                    bundle.putString("keyId", syncEntity.getId());
                    fragment.startActivity(FragmentActivity.createIntent(activityContext, PasswordFragment.class,
                            bundle, FragmentActivity.class));
                }
                return;
            }
            case 1: {
                Intent intent = new Intent(form.host.requireContext(), QRCodeScanActivity.class);
                BaseFragment fragment = form.host;
                // The scan starts with request code 101. An OtpUriResultCallback for this form is
                // then added to the fragment's listener list while the list's monitor is held.
                fragment.startActivityForResult(intent, 101);
                ListenerRegistry resultListeners = fragment.listeners;
                OtpUriResultCallback listener = new OtpUriResultCallback(form);
                synchronized (resultListeners.listeners) {
                    resultListeners.listeners.add(listener);
                    return;
                }
            }
            default: {
                GeneratorDialog builder = new GeneratorDialog(form.host.requireContext());
                // The dialog's confirm handler is the form's onPasswordGenerated, so a confirmed
                // password goes to the form.
                builder.onConfirm = form::onPasswordGenerated;
                builder.dialog.show();
                return;
            }
        }
    }
}
