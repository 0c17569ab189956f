package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fade animators: one fades the view out over the first 35% of the animation, the other fades it
 * back in over the remaining part.
 */
public final class FadeTransitionAnimator implements AppearanceAnimator {

  @Override
  public final Animator createEnterAnimator(final View view, ViewGroup group) {
    // A fully transparent view starts from 1.0 instead, so the fade has a visible range.
    float startAlpha = view.getAlpha() == 0.0f ? 1.0f : view.getAlpha();
    float endAlpha = 0.0f;
    // The animator always runs a 0-to-1 fraction; the 0.35-to-1.0 window goes to
    // FadeUpdateListener.
    ValueAnimator animator = ValueAnimator.ofFloat(endAlpha, 1.0f);
    FadeUpdateListener listener = new FadeUpdateListener(view, endAlpha, startAlpha, 0.35f, 1.0f);
    animator.addUpdateListener(listener);
    // Both animators give the end listener the starting alpha.
    animator.addListener(new FadeEndListener(view, startAlpha));
    return (Animator) animator;
  }

  @Override
  public final Animator createExitAnimator(final View view, ViewGroup group) {
    float startAlpha = view.getAlpha() == 0.0f ? 1.0f : view.getAlpha();
    float endAlpha = 0.0f;
    ValueAnimator animator = ValueAnimator.ofFloat(endAlpha, 1.0f);
    // The alpha pair is reversed here and the window is 0 to 0.35.
    FadeUpdateListener listener = new FadeUpdateListener(view, startAlpha, 0.0f, 0.0f, 0.35f);
    animator.addUpdateListener(listener);
    animator.addListener(new FadeEndListener(view, startAlpha));
    return (Animator) animator;
  }
}
