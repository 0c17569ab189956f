package unnamed;

import android.animation.Animator;
import android.graphics.drawable.Drawable;
import android.view.View;

import toolkit.ui.theme.ThemeManager;

/**
 * The mode decides the target's type. Modes 0 and 1 expect a BaseSearchView (hide and show), and
 * any other mode expects a Runnable run on each repeat.
 */
public final class SwitchAnimatorListener implements Animator.AnimatorListener {

    public final int mode;
    public final Object target;

    public SwitchAnimatorListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0: // hide finished: hide the views and close the screen
                ((BaseSearchView) target).onHideEnd();
                return;
            case 1: // show finished: restore the backgrounds and focus the anchor
                ((BaseSearchView) target).onShowEnd();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (mode) {
            case 0:
            case 1:
                break;

            default:
                ((Runnable) target).run();
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0:
                ((BaseSearchView) target).onHideStart();
                return;
            case 1:
                ((BaseSearchView) target).onShowStart();
                return;
            default:
                return;
        }
    }

    private void onStateA(Animator animation) {
    }

    private void onStateB(Animator animation) {
    }

    private void onStateC(Animator animation) {
    }

    private void onStateD(Animator animation) {
    }

    private void onStateE(Animator animation) {
    }

    private void onStateF(Animator animation) {
    }

    private void onStateG(Animator animation) {
    }
}
