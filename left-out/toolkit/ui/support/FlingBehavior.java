/*
 * Extends the Material AppBarLayout behavior so that a fling velocity handed to oO0Oo0 takes its
 * sign from the direction last stored by oO0Oo0o0, while its size is kept, before the superclass
 * handles it. The two methods share only flingingDown, so the direction call must come before the
 * fling for the sign to follow it.
 */
package toolkit.ui.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout$Behavior;

import unnamed.AppBarDragCallback;

public final class FlingBehavior extends AppBarLayout$Behavior
{
    public boolean flingingDown;

    public FlingBehavior(final Context context, final AttributeSet set) {
        super(context, set);
        oO0Oo0O = new AppBarDragCallback();
    }

    @Override
    public final void oO0Oo0(final View child, final View target, final float velocity) {
        // Flip the velocity when it points against the last fling direction
        float partial = velocity;
        // Traced: -500 with flingingDown true becomes 500, and 500 with it false becomes -500;
        // zero passes through unchanged.
        if (velocity > 0.0f) {
            partial = velocity;
            if (!this.flingingDown) {
                partial = -1.0f * velocity;
            }
        }
        float adjusted = partial;
        if (partial < 0.0f) {
            adjusted = partial;
            if (this.flingingDown) {
                adjusted = -1.0f * partial;
            }
        }
        if (target instanceof RecyclerView && adjusted < 0.0f) {
            final RecyclerView recyclerView = (RecyclerView) target;
            RecyclerView.oO0o0Oo(recyclerView.getChildAt(0));
        }
        super.oO0Oo0(child, target, adjusted);
    }

    @Override
    public final void oO0Oo0o0(final View child, final int direction) {
        this.flingingDown = (direction > 0);
    }

    public FlingBehavior() {}
}
