/*
 * Animation listener for a SwipeRefreshLayout that acts only when an animation ends. Kind 0, when
 * refreshing, shows and starts the progress indicator, may notify the PullToRefreshLayout
 * listener, and records the circle's top; when not refreshing, it resets the layout. Any other
 * kind builds a 150 ms scale-down animation and starts it on the circle view.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import toolkit.ui.widget.pulltorefresh.PullToRefreshLayout;

public final class RefreshAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final SwipeRefreshLayout owner;

    public RefreshAnimationListener(SwipeRefreshLayout view, int i) {
        this.kind = i;
        this.owner = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 0:
                // The cast to SwipeHost requires the owner to be that subclass; otherwise it
                // throws ClassCastException.
                SwipeRefreshLayout swipeHost = (SwipeHost) this.owner;
                if (swipeHost.mRefreshing) {
                    swipeHost.mProgress.setAlpha(255);
                    swipeHost.mProgress.start();
                    if (swipeHost.mNotify) {
                        PullHost pullHost = swipeHost.mListener;
                        if (pullHost != null) {
                            PullToRefreshLayout layout = (PullToRefreshLayout) pullHost;
                            // refreshing is set before onRefresh runs, so the callback already
                            // sees the layout as refreshing.
                            layout.refreshing = true;
                            OnRefreshListener onRefreshListener = layout.onRefreshListener;
                            if (onRefreshListener != null) {
                                onRefreshListener.onRefresh();
                            }
                        }
                    }
                    swipeHost.mCurrentTargetOffsetTop = swipeHost.mCircleView.getTop();
                    return;
                }
                swipeHost.reset();
                return;
            default:
                SwipeRefreshLayout refreshLayout = this.owner;
                SwipeProgressAnimation swipeProgressAnimation = new SwipeProgressAnimation(refreshLayout, 1);
                refreshLayout.mScaleDownAnimation = swipeProgressAnimation;
                swipeProgressAnimation.setDuration(150L);
                TargetView targetView = refreshLayout.mCircleView;
                // The circle's listener is cleared before its current animation is cleared, so the
                // scale-down starts with no listener attached.
                targetView.animationListener = null;
                targetView.clearAnimation();
                refreshLayout.mCircleView.startAnimation(refreshLayout.mScaleDownAnimation);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Neither kind reacts to animation repeats or starts.
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }
}
