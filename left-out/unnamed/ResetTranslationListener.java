/*
 * When an animation ends, puts the owner's view back at zero horizontal translation and then calls
 * the owner's animateTo with the stored position, 0 and the stored flag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ResetTranslationListener extends AnimatorListenerAdapter {
    public final boolean flag;
    public final int position;
    public final AnimatedPanel owner;

    public ResetTranslationListener(AnimatedPanel owner, boolean flag, int position) {
        this.owner = owner;
        this.flag = flag;
        this.position = position;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        AnimatedPanel animatedPanel = this.owner;
        // The offset is cleared first, so the follow-up animation starts from an unshifted view.
        animatedPanel.view.setTranslationX(0.0f);
        animatedPanel.animateTo(position, 0.0f, flag);
    }
}
