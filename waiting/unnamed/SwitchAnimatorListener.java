package unnamed;

import android.animation.Animator;
import android.graphics.drawable.Drawable;
import android.view.View;

import toolkit.ui.theme.ThemeManager;

/**
 * The mode decides the target's type. Modes 0 and 1 expect a TransitionTarget (hide and show), and
 * any other mode expects a RepeatAction run on each repeat.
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
                TransitionTarget hideTarget = (TransitionTarget) target;
                hideTarget.contentView.setVisibility(View.GONE);
                hideTarget.shadowView.setVisibility(View.GONE);
                // The keyboard is hidden before the screen finishes.
                DisplayUtils.hideKeyboardFromView(hideTarget.anchorView);
                TransitionListener hideListener = hideTarget.listener;
                if (hideListener != null) {
                    ((BaseSearchFragment) ((NetworkCompositionLoader) hideListener).fragment).finish();
                }
                return;
            case 1: // show finished: restore the backgrounds and focus the anchor
                TransitionTarget showTarget = (TransitionTarget) target;
                TransitionListener showListener = showTarget.listener;
                if (showListener != null) {
                    BaseSearchFragment fragment = (BaseSearchFragment) ((NetworkCompositionLoader) showListener).fragment;
                    TransitionTarget searchTarget = fragment.searchView;
                    searchTarget.shadowView.setVisibility(View.GONE);
                    View backgroundView = fragment.backgroundView;
                    ThemeManager themeManager = Theme.themeManager;
                    Drawable baseDrawable = themeManager.backgroundDrawable;
                    Drawable.ConstantState constantState = baseDrawable.getConstantState();
                    // A new instance from the constant state gives this view its own drawable
                    // rather than the theme's object. Without a constant state the theme's
                    // drawable is used directly.
                    Drawable newDrawable = constantState != null ? constantState.newDrawable() : themeManager.backgroundDrawable;
                    backgroundView.setBackground(newDrawable);
                    View searchCardBackground = fragment.searchCardBackground;
                    searchCardBackground.setBackgroundColor(themeManager.getStatusBarColor());
                }
                View anchor = showTarget.anchorView;
                FocusShowRunnable focusTask = new FocusShowRunnable(anchor, 0);
                // Focus is posted to run 100 ms after the animation ends instead of being
                // requested immediately.
                anchor.postDelayed(focusTask, 100L);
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
                ((RepeatAction) target).run();
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0:
                TransitionTarget hideTarget = (TransitionTarget) target;
                // Disabled at the start of hiding so the content takes no input while it animates
                // out.
                hideTarget.contentView.setEnabled(false);
                return;
            case 1:
                TransitionTarget showTarget = (TransitionTarget) target;
                // Made visible and enabled before showing starts so the animation is seen.
                showTarget.contentView.setVisibility(View.VISIBLE);
                showTarget.contentView.setEnabled(true);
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
