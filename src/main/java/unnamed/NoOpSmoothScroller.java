/*
 * LinearSmoothScroller that reports zero distance to bring any view into sight and supplies no
 * scroll vector for any target.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class NoOpSmoothScroller extends LinearSmoothScroller {
    @Override
    public final int calculateDxToMakeVisible(View view, int snapPreference) {
        return 0;
    }

    @Override
    public final int calculateDyToMakeVisible(View view, int snapPreference) {
        return 0;
    }

    public NoOpSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        // A null vector leaves the scroller no direction to move toward the target position.
        return null;
    }
}
