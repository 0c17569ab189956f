package unnamed;

import android.view.View;

import app.dalsatix.passstore.R;

import java.util.function.Consumer;

import toolkit.ui.widget.AppLottieView;

/**
 * A row of the keyboard's key preview: a tap plays the row's copy icon and hands the row's value,
 * or the two-step code current at the tap, to the preview's listener.
 */
public final class KeyboardCommitClickListener implements View.OnClickListener {
    public final KeyboardLoginPreview holder;
    public final AppLottieView lottie;
    public final String text;
    public final ProgressAnimator credentials;

    public KeyboardCommitClickListener(KeyboardLoginPreview holder, AppLottieView lottie, String text) {
        this.holder = holder;
        this.lottie = lottie;
        this.text = text;
        this.credentials = null;
    }

    public KeyboardCommitClickListener(KeyboardLoginPreview holder, AppLottieView lottie, ProgressAnimator credentials) {
        this.holder = holder;
        this.lottie = lottie;
        this.text = null;
        this.credentials = credentials;
    }

    @Override
    public void onClick(View view) {
        String value = text;
        if (credentials != null) {
            credentials.load();
            value = credentials.username;
        }
        int tint = holder.keyboardView.tint;
        // Set up on the first click only, so a later tint change isn't applied.
        if (!lottie.getInitAnim()) {
            lottie.setInitAnim(true);
            lottie.setAnimateImageTintList(tint);
            lottie.setAnimation(R.raw.ic_copy);
        }
        lottie.playAnimation();
        Consumer<String> listener = holder.listener;
        // Without a callback the click only animates.
        if (listener != null) {
            listener.accept(value);
        }
    }
}
