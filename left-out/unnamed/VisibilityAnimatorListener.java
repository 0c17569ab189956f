/*
 * Applies a target visibility to a view when its visibility animation finishes, and keeps the
 * parent's layout suppressed while it runs. The constructor suppresses layout at once. End, detach
 * and clear callbacks release or restore it through setLayoutSuppressed, which calls the parent
 * only when the state changes. After a cancel, end, detach and clear leave the view's visibility
 * alone but still update layout suppression.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter implements ListenerCallbacks {
    public final View view;
    public final int targetVisibility;
    public final ViewGroup parent;

    /**
     * Always true in this class, so the first guard in setLayoutSuppressed depends only on the
     * stored state.
     */
    public final boolean canSuppressLayout;

    public boolean canceled = false;
    public boolean layoutSuppressed;


    public VisibilityAnimatorListener(View view, int targetVisibility) {
        this.view = view;
        this.targetVisibility = targetVisibility;
        // Read once; a view without a parent leaves it null and setLayoutSuppressed then does
        // nothing.
        parent = (ViewGroup) view.getParent();
        canSuppressLayout = true;
        setLayoutSuppressed(true);
    }

    @Override
    public void onAttach(TransitionController transition) {
        // Unregisters itself from the given transition as soon as this callback fires.
        transition.removeListener(this);
    }

    @Override
    public void onDetach() {
        setLayoutSuppressed(false);
        if (!canceled) {
            TransitionViewUtils.setTransitionVisibility(view, targetVisibility);
        }
    }

    @Override
    public void onRemove(TransitionController transition) {
    }

    @Override
    public void onClear() {
        // Restores suppression and makes the view visible again, undoing what onDetach applied.
        setLayoutSuppressed(true);
        if (!canceled) {
            TransitionViewUtils.setTransitionVisibility(view, View.VISIBLE);
        }
    }

    @Override
    public void onStart(TransitionController transition) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        // A reverse end leaves both visibility and suppression untouched; only a forward end
        // applies targetVisibility and releases layout.
        if (!isReverse) {
            if (!canceled) {
                TransitionViewUtils.setTransitionVisibility(view, targetVisibility);
                if (parent != null) {
                    parent.invalidate();
                }
            }
            setLayoutSuppressed(false);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation, boolean isReverse) {
        if (isReverse) {
            // Makes the view visible at the start of a reverse run so that it can animate back in.
            TransitionViewUtils.setTransitionVisibility(view, View.VISIBLE);
            if (parent != null) {
                parent.invalidate();
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!canceled) {
            TransitionViewUtils.setTransitionVisibility(view, targetVisibility);
            if (parent != null) {
                parent.invalidate();
            }
        }
        setLayoutSuppressed(false);
    }

    public void setLayoutSuppressed(boolean layoutSuppressed) {
        // Repeated calls with the same value do nothing, e.g. onAnimationEnd after onDetach does
        // not call suppressLayout(false) twice.
        if (!canSuppressLayout || this.layoutSuppressed == layoutSuppressed) {
            return;
        }
        if (parent == null) {
            return;
        }
        // The flag is set only after the parent check, so with no parent layoutSuppressed stays
        // false.
        this.layoutSuppressed = layoutSuppressed;
        parent.suppressLayout(layoutSuppressed);
    }
}
