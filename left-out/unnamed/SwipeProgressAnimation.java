/*
 * Drives a SwipeRefreshLayout's animation progress from this Animation's interpolated time. Mode 0
 * sets the progress to the time itself, so progress runs from 0 to 1. Any other mode sets its
 * complement, so progress runs from 1 to 0.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeProgressAnimation extends Animation {
    public final int mode;
    public final SwipeRefreshLayout layout;

    public SwipeProgressAnimation(SwipeRefreshLayout swipeRefreshLayout, int i) {
        this.mode = i;
        this.layout = swipeRefreshLayout;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        switch (this.mode) {
            case 0:
                this.layout.setAnimationProgress(f);
                return;
            default:
                // For example, at f = 0.25 this sets the progress to 0.75.
                this.layout.setAnimationProgress(1.0f - f);
                return;
        }
    }
}
