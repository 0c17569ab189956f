package unnamed;

import android.view.ViewTreeObserver;

import toolkit.ui.widget.CheckableImageButton;

/**
 * Kind 1: the two-step countdown stops while the window is out of focus and goes on (if the row
 * is revealed) when it comes back.
 */
public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final CheckableImageButton button;
    public final ProgressAnimator animator;
    public final int kind;

    public WindowFocusListener(CheckableImageButton button, ProgressAnimator animator, int kind) {
        this.button = button;
        this.animator = animator;
        this.kind = kind;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus && button.checked) {
            animator.start();
        } else {
            animator.stop();
        }
    }
}
