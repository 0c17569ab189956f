/*
 * Animator listener that reports a list item's animation to a ListItemAnimator, in one of two
 * modes picked by the constructor. Mode 0 tracks removeAnimations and restores alpha when the
 * animation ends. Mode 1 tracks addAnimations and restores alpha when the animation is cancelled.
 * At the end, both modes clear the listener, call dispatchFinished, drop the view holder from
 * their list, then call dispatchFinishedWhenDone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.oOooo;

public final class DispatchAnimatorListener extends AnimatorListenerAdapter {

    public final int mode;
    public final ListItemAnimator dispatcher;
    public final oOooo viewHolder;
    public final ViewPropertyAnimator animator;

    public final View itemView;

    public DispatchAnimatorListener(ListItemAnimator dispatcher, oOooo viewHolder, ViewPropertyAnimator animator, View itemView) {
        super();
        this.mode = 0;
        this.dispatcher = dispatcher;
        this.viewHolder = viewHolder;
        this.animator = animator;
        this.itemView = itemView;
    }

    /**
     * Takes the same parameter types as the first constructor, with View and ViewPropertyAnimator
     * swapped. The argument order alone selects mode 1, so swapping the arguments changes the
     * behaviour.
     */
    public DispatchAnimatorListener(ListItemAnimator dispatcher, oOooo viewHolder, View itemView, ViewPropertyAnimator animator) {
        super();
        this.mode = 1;
        this.dispatcher = dispatcher;
        this.viewHolder = viewHolder;
        this.itemView = itemView;
        this.animator = animator;
    }

    @Override 
    public void onAnimationCancel(Animator animator) {
        switch(this.mode) {
            case 0: {
                super.onAnimationCancel(animator);
                return;
            }
            default: {
                this.itemView.setAlpha(1f);
            }
        }
    }

    @Override 
    public void onAnimationEnd(Animator animation) {
        switch(mode) {
            case 0: {
                // The listener is cleared first so it stops firing for later animations run
                // through the same view's animator.
                this.animator.setListener(null);
                this.itemView.setAlpha(1f);
                this.dispatcher.dispatchFinished(this.viewHolder);
                // The holder is removed before dispatchFinishedWhenDone runs, so that call no
                // longer finds it in the list.
                this.dispatcher.removeAnimations.remove(this.viewHolder);
                this.dispatcher.dispatchFinishedWhenDone();
                return;
            }
            default: {
                this.animator.setListener(null);
                this.dispatcher.dispatchFinished(this.viewHolder);
                this.dispatcher.addAnimations.remove(this.viewHolder);
                this.dispatcher.dispatchFinishedWhenDone();
                return;
            }
        }
    }

    public final void onAnimationStart(Animator animator) {
        switch(this.mode) {
            case 0: {
                // Has no effect except throwing if dispatcher is null.
                this.dispatcher.getClass();
                return;
            }
            default: {
                this.dispatcher.getClass();
                return;
            }
        }
    }

}
