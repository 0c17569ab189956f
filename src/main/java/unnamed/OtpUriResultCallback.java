/*
 * Acts as a one-shot result listener for the password form: it unregisters itself on the first
 * result it sees, then handles only a successful request 101.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;

import kotlin.text.StringsKt;

/**
 * The QR scan's answer for the login form (request 101, extra "url"): an otpauth URI fills the
 * two-step field, and its label the title and username when those are empty.
 */
public final class OtpUriResultCallback implements RegistryListener {
    public final PasswordEntryForm host;

    public OtpUriResultCallback(PasswordEntryForm host) {
        this.host = host;
    }

    @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        PasswordEntryForm host = this.host;
        ListenerRegistry dispatcher = host.host.listeners;
        // Removal runs before the request check, so an unrelated result also ends this listener;
        // the lock is the listener list itself.
        synchronized (dispatcher.listeners) {
            dispatcher.listeners.remove(this);
        }
        // -1 is Activity.RESULT_OK.
        if (requestCode == 101 && resultCode == -1 && data != null) {
            String string = data.getStringExtra("url");
            EditText editText;
            if (string != null) {
                Uri uri = Uri.parse(string);
                String str;
                if ("otpauth".equals(uri.getScheme()) && "totp".equals(uri.getHost()) && uri.isHierarchical()) {
                    editText = host.usernameInput;
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        str = uri.getLastPathSegment();
                        if (str == null) str = "";
                        // "issuer:account" labels are split between the two fields
                        if (StringsKt.contains(str, ":", false)) {
                            // Example: label "Issuer:user" has separator 6, so the title gets
                            // "Issuer" and the username "user"; ":user" has separator 0 and stays
                            // whole.
                            int separator = StringsKt.indexOf(str, ":", 0, false);
                            if (separator > 0 && separator < str.length()) {
                                String from = str.substring(separator + 1);
                                // The title is only filled when the username was empty, and only
                                // if the title is empty too.
                                if (TextUtils.isEmpty(host.entryInput.getText().toString())) {
                                    host.entryInput.setText(str.subSequence(0, separator));
                                }
                                str = from;
                            }
                        }
                        editText = host.usernameInput;
                        editText.setText(str);
                    }
                }
            }
            // Runs for every successful result, also for non-totp strings, and passes null when
            // the extra is missing.
            host.twoStepCodeInput.setText(string);
        }
    }
}
