/*
 * One animator listener class serves several BottomAppBar animations, and actionType chooses which
 * of the bar's fields are touched at the start or end of the animation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {

  // Selects which of the bar's animations this listener belongs to.
  public final int actionType;

  public final BottomAppBar bar;


  public BottomAppBarAnimatorListener(BottomAppBar bar, int actionType) {
    this.actionType = actionType;
    this.bar = bar;
  }



  @Override
  public void onAnimationEnd(Animator animator) {
    // Type 1 clears one field at the end, and type 2 resets a flag and clears another. Every other
    // type falls through to the adapter's empty implementation.
    switch (actionType) {
      default:
        super.onAnimationEnd(animator);
        return;
      case 1:
        bar.oO0oO = null;
        return;
      case 2:
        bar.oO0oOo00 = false;
        bar.oO0oOoOO = null;
    }
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    switch (actionType) {
      case 0:
        // At the start, type 0 calls the bar's method only while the flag that type 2 resets is
        // false.
        if (!bar.oO0oOo00) {
          bar.oO0o000O();
        }
        return;
    }
  }
}
