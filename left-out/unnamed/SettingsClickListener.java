/*
 * Click handler whose mode picks one of three settings actions on a shared host. Mode 0 toggles
 * the biometric lock: if it is enabled, it disables it, unchecks the host's switch when there is
 * one, and refreshes; otherwise it starts biometric authentication with a callback tied to the
 * host. Mode 1 opens the system input method settings. Any other mode shows the input method
 * picker. Modes 1 and others each set a host flag before refreshing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public final class SettingsClickListener implements View.OnClickListener {
    public final ImeSettingsHost host;
    public final int mode;
    public SettingsClickListener(final ImeSettingsHost host, final int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override public final void onClick(final View it) {
        switch (this.mode) {
            case 0: {
                BiometricAuth.instance.getClass();
                boolean enabled = BiometricAuth.isEnabled();
                if (enabled) {
                    BiometricAuth.disable();
                    final var holder = (SettingsBinding) this.host.holder;
                    // Either the binding or its toggle may be missing, so each is checked before
                    // the switch is unchecked.
                    if (holder != null) {
                        final SwitchCompat v = (ToggleSwitch) holder.toggle;
                        if (v != null) v.setChecked(false);
                    }
                    this.host.refresh();
                } else {
                    final var activity2 = (BaseActivity) this.host.activity;
                    // This branch does not refresh; it only starts authentication, and the
                    // callback receives the host.
                    final var callback = new AuthCallback(25, this.host);

                    BiometricAuth.authenticate(activity2, callback);
                }
                return;
            }
            case 1: {
                final var intent = new Intent();
                intent.setAction("android.settings.INPUT_METHOD_SETTINGS");
                final var activity = (BaseActivity) this.host.activity;
                activity.startActivity(intent);
                this.host.returned = true;
                this.host.refresh();
                return;
            }
            default: {
                final InputMethodHelper helper = InputMethodHelper.instance;
                final var activity = (BaseActivity) this.host.activity;
                helper.getClass();
                InputMethodHelper.showInputMethodPicker(activity);
                this.host.granted = true;
                this.host.refresh();
                return;
            }
        }
    }


}
