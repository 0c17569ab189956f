package unnamed;

import android.view.View;

/**
 * Opens the biometric prompt as soon as the password screen shows its fingerprint icon. Kind 22
 * closes the tag dialog once the tag management screen it opened covers it. Kind 3 hides the
 * keyboard of the key editor. Kind 10 sends the user to the sign-in platform.
 */
public final class ShowIconRunnable implements Runnable {
    public final int kind;
    public final View view;

    public ShowIconRunnable(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        if (kind == 22) {
            tagDialog.dismiss();
            return;
        }
        // Kind 3: a touch on the key editor's form outside its fields ends the typing.
        if (kind == 3) {
            KeyboardUtils.hideKeyboard(fragment.getActivity());
            return;
        }
        if (kind == 10) {
            controller.start();
            return;
        }
        if (view.isAttachedToWindow()) {
            view.performClick();
        }
    }

    public TagFilterDialog tagDialog;

    public ShowIconRunnable(int kind, TagFilterDialog tagDialog) {
        this.kind = kind;
        this.view = null;
        this.tagDialog = tagDialog;
    }

    public KeyEditFragment fragment;

    public ShowIconRunnable(int kind, KeyEditFragment fragment) {
        this.kind = kind;
        this.view = null;
        this.fragment = fragment;
    }

    public OAuthController controller;

    public ShowIconRunnable(int kind, OAuthController controller) {
        this.kind = kind;
        this.view = null;
        this.controller = controller;
    }
}
