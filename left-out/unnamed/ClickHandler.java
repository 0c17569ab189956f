/*
 * Routes a click to one of several actions chosen by the mode fixed at construction, reading its
 * three untyped fields under the types that mode expects. Modes 0 and 1 build a keyboard commit
 * listener, modes 2 and 3 a copy listener, mode 4 toggles password visibility, and any other mode
 * runs the autofill switch flow. Each click builds a fresh delegate listener and forwards the
 * click to it, and the handler's own fields are final, so nothing changes between clicks.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.input.LatinKeyboardView;

import toolkit.ui.widget.AppLottieView;
import toolkit.ui.widget.CheckableImageButton;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; each branch casts view, payload and owner to the types that
     * the matching constructor stored.
     */
    public final int mode;
    public final Object view;
    public final Object payload;
    public final Object owner;

    public ClickHandler(MultiTypeHolder owner, AppLottieView view, String payload) {
        this.mode = 1;
        this.owner = owner;
        this.view = view;
        this.payload = payload;
    }

    /**
     * General constructor: the caller must pass objects whose types match the casts onClick makes
     * for the given mode, or the click fails with a ClassCastException; for mode 4 the payload is
     * the toggle button, the owner a TextView and the view a String.
     */
    public ClickHandler(Object payload, Object owner, Object view, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.owner = owner;
        this.view = view;
    }

    public ClickHandler(Credentials payload, LoginPreviewBinder binder, AppLottieView view, String owner) {
        this.mode = 2;
        this.payload = payload;
        this.view = view;
        this.owner = owner;
    }

    /**
     * Mode 3 keeps both strings so that onClick hands owner before payload to the copy listener.
     */
    public ClickHandler(LoginPreviewBinder binder, AppLottieView view, String payload, String owner) {
        this.mode = 3;
        this.view = view;
        this.payload = payload;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        PlayOption animationMode = PlayOption.PLAY_OPTION;
        Object boundView = this.view;
        Object boundOwner = this.owner;
        Object boundPayload = this.payload;
        switch (mode) {
            case 0: {
                new KeyboardCommitClickListener(((MultiTypeHolder) boundOwner).keyboardPreview(), (AppLottieView) boundView,
                        (ProgressAnimator) boundPayload).onClick(view);
                return;
            }
            case 1: {
                new KeyboardCommitClickListener(((MultiTypeHolder) boundOwner).keyboardPreview(), (AppLottieView) boundView,
                        (String) boundPayload).onClick(view);
                return;
            }
            case 2: {
                new CopyClickListener((AppLottieView) boundView, (ProgressAnimator) boundPayload, (String) boundOwner).onClick(view);
                return;
            }
            case 3: {
                new CopyClickListener((AppLottieView) boundView, (String) boundOwner, (String) boundPayload).onClick(view);
                return;
            }
            case 4: {
                PasswordVisibility.toggle((CheckableImageButton) boundPayload, (TextView) boundOwner, (String) boundView);
                return;
            }
            default: {
                AutofillManager manager = (AutofillManager) boundPayload;
                SwitchHolder switchHolder = (SwitchHolder) boundOwner;
                Presenter presenter = (Presenter) boundView;
                if (manager == null) {
                    return;
                }
                // A checked switch means turning autofill off: services are disabled, the previous
                // presenter's switch is unchecked when one exists, and the presenter refreshes.
                if (((AutofillSwitch) switchHolder.view).isChecked()) {
                    manager.disableAutofillServices();
                    SwitchHolder prev = (SwitchHolder) presenter.previous;
                    if (prev != null) {
                        SwitchCompat sw = (AutofillSwitch) prev.view;
                        if (sw != null) {
                            sw.setChecked(false);
                        }
                    }
                    presenter.refresh();
                    return;
                }
                AutofillHelper.instance.getClass();
                // A query that throws is printed and leaves its flag false, so a failing manager
                // counts as having no enabled service and no support.
                boolean supported = false;
                boolean hasEnabledAutofillServices = false;
                try {
                    hasEnabledAutofillServices = manager.hasEnabledAutofillServices();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When an autofill service is already enabled nothing happens, so the settings
                // screen opens only if none is enabled and the device supports autofill.
                if (hasEnabledAutofillServices) {
                    return;
                }
                try {
                    supported = manager.isAutofillSupported();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                if (supported) {
                    // Asks the system settings screen to make this app's package the autofill
                    // service; the outcome comes back to the activity under request code 121.
                    Intent intent = new Intent("android.settings.REQUEST_SET_AUTOFILL_SERVICE");
                    intent.setData(Uri.parse("package:" + BaseApplication.instance.getPackageName()));
                    ((BaseActivity) presenter.activity).startActivityForResult(intent, 121);
                    return;
                }
                return;
            }
        }
    }
}
