package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.oO0Oo0;

/**
 * Each override returns zero or null, whatever view, preference or position is passed.
 */
public final class NoOpSmoothScroller extends oO0Oo0 {
    @Override
    public final int oO0OOOO(View view, int snapPreference) {
        return 0;
    }

    @Override
    public final int oO0OOOo(View view, int snapPreference) {
        return 0;
    }

    public NoOpSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final PointF oO0OO00(int targetPosition) {
        return null;
    }
}
