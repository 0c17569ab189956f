package unnamed;

import toolkit.ui.widget.common.CommonAppBarLayout;

/**
 * Gives an app bar back the lift state it had and hands lifting back to scrolling.
 */
public final class LiftRestoreRunnable implements Runnable {
    public final CommonAppBarLayout appBarLayout;
    public final boolean lifted;

    public LiftRestoreRunnable(CommonAppBarLayout appBarLayout, boolean lifted) {
        this.appBarLayout = appBarLayout;
        this.lifted = lifted;
    }

    @Override
    public void run() {
        appBarLayout.setLifted(lifted);
        appBarLayout.setLiftableOverrideEnabled(false);
    }
}
