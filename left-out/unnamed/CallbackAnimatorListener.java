/*
 * One listener class serves many animators: kind picks how each callback treats target, which is
 * cast to a different type per kind. End handling covers the most kinds: clearing an action bar
 * overlay's animator, fanning out to a drawable's callbacks, removing slider labels from an
 * overlay, moving bottom and side sheets to internal state 5 and relaying them out, restarting a
 * repeating animator, clearing hide-on-scroll animators and resetting a slide. Kinds a switch does
 * not handle fall to the adapter's empty method, except in end, where they reach the
 * AnimationCallback.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewOverlay;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;

public final class CallbackAnimatorListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public CallbackAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The view argument is not stored; kind is fixed at 10, so target is always an
     * AnimationCallback.
     */
    public CallbackAnimatorListener(AnimationCallback callback, View view) {
        super();
        this.kind = 10;
        this.target = callback;
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public void onAnimationCancel(Animator animator) {
        // Only kinds 0 and 10 react to cancel; every other kind falls to the adapter's empty
        // method.
        switch(this.kind) {
            case 0: {
                ActionBarOverlayLayout container = ((ActionBarOverlayLayout)this.target);
                // Cancel clears the same two fields as end does for kind 0, so the overlay layout
                // does not keep a cancelled animator as current.
                container.mCurrentActionBarTopAnimator = null;
                container.mAnimatingForFling = false;
                return;
            }
            case 10: {
                ((AnimationCallback)this.target).onCancel();
                return;
            }
        }

        super.onAnimationCancel(animator);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Kinds 0 to 9 each return from their case; any other kind, including 10, reaches the
        // AnimationCallback's onEnd after the switch.
        switch(this.kind) {
            case 0: {
                ActionBarOverlayLayout overlayLayout = ((ActionBarOverlayLayout)this.target);
                overlayLayout.mCurrentActionBarTopAnimator = null;
                overlayLayout.mAnimatingForFling = false;
                return;
            }
            case 1: {
                AnimatedCallbackDrawable drawable = (AnimatedCallbackDrawable)this.target;
                // A copy of the callback list is iterated, so a callback that adds or removes
                // callbacks while being notified does not break the loop.
                Iterator iterator = new ArrayList(drawable.callbacks).iterator();
                while(iterator.hasNext()) {
                    Object callback = iterator.next();
                    ((DrawableAnimationCallback)callback).onAnimationEnd(drawable);
                }

                return;
            }
            case 2: {
                super.onAnimationEnd(animator);
                com.google.android.material.slider.BaseSlider slider = (com.google.android.material.slider.BaseSlider)this.target;
                // With no content view there is no overlay, and the labels are left in place.
                View contentView = ContentViews.getContentView(slider);
                ViewOverlay overlay = null;
                if(contentView != null) {
                    overlay = contentView.getOverlay();
                }

                if(overlay != null) {
                    Iterator labelIterator = ((ArrayList)slider.labels).iterator();
                    while(labelIterator.hasNext()) {
                        Object label = labelIterator.next();
                        overlay.remove(((SliderLabelDrawable)label));
                    }
                }

                return;
            }
            case 3: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior)this.target;
                // The sheet is put into state 5 first; the layout is then requested only if the
                // weak reference is set and its view has not been collected.
                bottomSheetBehavior.setStateInternal(5);
                Reference viewRef = bottomSheetBehavior.viewRef;
                if(viewRef != null && viewRef.get() != null) {
                    ((View)bottomSheetBehavior.viewRef.get()).requestLayout();
                }

                return;
            }
            case 4: {
                RepeatingAnimatorHost animatorHost = (RepeatingAnimatorHost)this.target;
                // State is reset before the same animator starts again, so each end begins a fresh
                // cycle.
                animatorHost.resetState();
                animatorHost.animator.start();
                return;
            }
            case 5: {
                ((HideBottomViewOnScrollBehavior)this.target).currentAnimator = null;
                return;
            }
            case 6: {
                ((HideViewOnScrollBehavior)this.target).currentAnimator = null;
                return;
            }
            case 7: {
                SlideAnimationHelper slideHelper = (SlideAnimationHelper)this.target;
                slideHelper.view.setTranslationY(0.0f);
                // The view's translation and the helper's offset are both returned to 0.
                slideHelper.updateOffset(0.0f);
                return;
            }
            case 8: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior)this.target;
                sideSheetBehavior.setStateInternal(5);
                Reference viewRef = sideSheetBehavior.viewRef;
                if(viewRef != null && viewRef.get() != null) {
                    ((View)sideSheetBehavior.viewRef.get()).requestLayout();
                }

                return;
            }
            case 9: {
                ((AnimationHost)this.target).onAnimationFinished();
                // The listener detaches itself after notifying the host, so later runs of the same
                // animator do not call onAnimationFinished again.
                animator.removeListener(this);
                return;
            }
        }

        ((AnimationCallback)this.target).onEnd();
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public void onAnimationStart(Animator animator) {
        switch(this.kind) {
            // Start notification copies the callback list for the same reason as end.
            case 1: {
                AnimatedCallbackDrawable drawable = (AnimatedCallbackDrawable)this.target;
                Iterator iterator = new ArrayList(drawable.callbacks).iterator();
                while(iterator.hasNext()) {
                    Object callback = iterator.next();
                    ((DrawableAnimationCallback)callback).onAnimationStart(drawable);
                }

                return;
            }
            case 10: {
                ((AnimationCallback)this.target).onStart();
                return;
            }
        }

        super.onAnimationStart(animator);
    }
}
