/*
 * Animation whose behavior depends on caseIndex. Case 0 moves a SwipeRefreshLayout's spinner
 * toward its resting offset while shrinking the arrow. Any other value passes the interpolated
 * time to the target's setProgress.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ProgressAnimation extends Animation {
    public final int caseIndex;
    public final ProgressTarget target;

    public ProgressAnimation(ProgressTarget progressTarget, int i) {
        super();
        this.caseIndex = i;
        this.target = progressTarget;
    }

    @Override // android.view.animation.Animation
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        switch (this.caseIndex) {
            case 0:
                {
                    // Moves the spinner from its start offset to its resting position and shrinks the arrow.
                    SwipeRefreshLayout layout = this.target;
                    // Example: with mSpinnerOffsetEnd 64 and mOriginalOffsetTop -40, the end
                    // position is 64 - 40 = 24.
                    int endTarget = layout.mSpinnerOffsetEnd - Math.abs(layout.mOriginalOffsetTop);
                    int from = layout.mFrom;
                    // Interpolates linearly from mFrom. Subtracting the circle's current top turns
                    // that position into the relative shift that setTargetOffsetTopAndBottom
                    // takes, e.g. from 0 toward 24 at time 0.5 the target is 12.
                    layout.setTargetOffsetTopAndBottom(from + (int) ((endTarget - from) * interpolatedTime) - layout.mCircleView.getTop());
                    SpinnerDrawable progress = layout.mProgress;
                    // The arrow scale goes from 1 at the start to 0 at the end.
                    float arrowScale = 1.0f - interpolatedTime;
                    SpinnerRing ring = progress.ring;
                    if (arrowScale != ring.arrowScale) {
                        ring.arrowScale = arrowScale;
                    }
                    // The drawable is invalidated whether or not the scale changed.
                    progress.invalidateSelf();
                    return;
                }
            default:
                this.target.setProgress(interpolatedTime);
                return;
        }
    }
}
