package unnamed;

import android.view.View;

import app.dalsatix.passstore.R;

import toolkit.ui.theme.ThemeManager;
import toolkit.ui.widget.AppLottieView;

/**
 * A value row of the key preview: a tap plays the row's copy icon and copies the value (Storage),
 * or the two-step code current at the tap.
 */
public final class CopyClickListener implements View.OnClickListener {
    public final AppLottieView icon;
    public final String text;
    public final String label;
    public final ProgressAnimator code;

    public CopyClickListener(AppLottieView icon, String text, String label) {
        this.icon = icon;
        this.text = text;
        this.label = label;
        this.code = null;
    }

    public CopyClickListener(AppLottieView icon, ProgressAnimator code, String label) {
        this.icon = icon;
        this.text = null;
        this.label = label;
        this.code = code;
    }

    /**
     * The copy animation is set up on the first tap only; later taps just replay it.
     */
    public static void play(AppLottieView icon) {
        int tintColor = ThemeManager.ThemeHolder.getState().accentColor;
        if (!icon.getInitAnim()) {
            icon.setInitAnim(true);
            icon.setAnimateImageTintList(tintColor);
            icon.setAnimation(R.raw.ic_copy);
        }
        icon.playAnimation();
    }

    @Override
    public void onClick(View view) {
        play(icon);
        if (code != null) {
            code.load();
            Storage.save(code.username, label);
        } else {
            Storage.save(text, label);
        }
    }
}
