package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import toolkit.ui.widget.CheckableImageButton;

/**
 * Kind 1: the eye button of the two-step row. Revealed, the row shows the current code and its
 * countdown; masked, the countdown stops and hides (keeping its room).
 */
public final class PasswordRevealClickListener implements View.OnClickListener {
    public final CheckableImageButton button;
    public final ProgressAnimator animator;
    public final View progressLayout;
    public final TextView textView;
    public final int kind;

    public PasswordRevealClickListener(CheckableImageButton button, ProgressAnimator animator, View progressLayout, TextView textView, int kind) {
        this.button = button;
        this.animator = animator;
        this.progressLayout = progressLayout;
        this.textView = textView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        button.setChecked(!button.checked);
        if (button.checked) {
            textView.setTransformationMethod(null);
            progressLayout.setVisibility(View.VISIBLE);
            animator.start();
        } else {
            animator.stop();
            textView.setText(PasswordVisibility.MASK);
            textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
            progressLayout.setVisibility(View.INVISIBLE);
        }
    }
}
