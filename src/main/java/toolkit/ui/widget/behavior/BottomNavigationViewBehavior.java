/*
 * Runs the scrolling-view behaviour's reaction to a dependency change but always returns false,
 * which tells CoordinatorLayout that the child's size or position did not change.
 */
package toolkit.ui.widget.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class BottomNavigationViewBehavior extends AppBarLayout.ScrollingViewBehavior {
    @Override
    public final boolean onDependentViewChanged(final CoordinatorLayout coordinatorLayout,
                                 final View child, final View dependency) {
        super.onDependentViewChanged(coordinatorLayout, child, dependency);
        return false;
    }
}
