/*
 * Runnable that, when run, starts a 600 ms integer animation on an AnimatedEditText from start
 * toward start plus step, capped at max. It attaches update and end listeners, the end listener
 * carrying the tag, and records the start time on the target.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimationStarter implements Runnable {
    public final int max;
    public final int start;
    public final String tag;
    public final AnimatedEditText target;
    public final int step;

    public AnimationStarter(AnimatedEditText editText, int i, int i2, int i3, String str) {
        this.target = editText;
        this.start = i;
        this.step = i2;
        this.max = i3;
        this.tag = str;
    }

    @Override
    public final void run() {
        // Clamps the end value to max: start 90, step 20 and max 100 animate from 90 to 100, not
        // 110.
        int min = Math.min(this.step + this.start, this.max);
        AnimatedEditText editText = this.target;
        editText.animator = ValueAnimator.ofInt(this.start, min);
        editText.animator.addUpdateListener(new AnimationUpdateListener(4, editText));
        editText.animator.addListener(new AnimationEndListener(0, editText, this.tag));
        editText.animator.setDuration(600L);
        editText.animator.setRepeatCount(0);
        editText.animator.start();
        // Stamped right after the animator starts, so the target holds when this run began.
        editText.startTime = System.currentTimeMillis();
    }
}
