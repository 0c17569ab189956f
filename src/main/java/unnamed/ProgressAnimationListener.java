/*
 * Drives a progress bar and a text label from a running animator. Each frame's fraction is rounded
 * to two decimals and clamped between 0.01 and 1. The result sets the bar and a count scaled from
 * the ProgressAnimator's sublevel. Both branches of the key switch do the same work.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * The last fraction applied; a frame whose rounded fraction equals it is skipped, so views are
     * not reset repeatedly.
     */
    public float lastProgress;

    public final ProgressBar progressBar;
    public final TextView textView;
    public final ProgressAnimator maxSource;
    public final int key;

    public ProgressAnimationListener(ProgressBar progressBar, TextView textView, ProgressAnimator progressSource, int i) {
        this.key = i;
        this.progressBar = progressBar;
        this.textView = textView;
        this.maxSource = progressSource;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (key) {
            case 0: {
                // Example: fraction 0.4567 rounds to 0.46; with a bar max of 1000 the bar gets
                // 460, and a sublevel of 7 shows ceil(3.22) = 4. Fractions of 0.99 or more become
                // 1 so the bar ends full.
                float fa = Math.round(valueAnimator.getAnimatedFraction() * 100.0F) / 100.0F;
                if (this.lastProgress != fa) {
                    if (fa >= 0.99F) {
                        fa = 1.0F;
                    } else if (fa < 0.01f) {
                        fa = 0.01F;
                    }
                    this.lastProgress = fa;
                    this.progressBar.setProgress((int) (this.progressBar.getMax() * fa), true);
                    int sublevel = (int) Math.ceil(this.maxSource.sublevel * fa);
                    String value = String.valueOf(sublevel);
                    this.textView.setText(value);
                }
                return;
            }
            default: {
                // Same steps as case 0, used for every other key.
                float fa = Math.round(valueAnimator.getAnimatedFraction() * 100.0F) / 100.0F;
                if (this.lastProgress != fa) {
                    if (fa >= 0.99F) {
                        fa = 1.0F;
                    } else if (fa < 0.01f) {
                        fa = 0.01F;
                    }
                    this.lastProgress = fa;
                    this.progressBar.setProgress((int) (this.progressBar.getMax() * fa), true);
                    int sublevel = (int) Math.ceil(this.maxSource.sublevel * fa);
                    String value = String.valueOf(sublevel);
                    this.textView.setText(value);
                }
                return;
            }
        }
    }
}
