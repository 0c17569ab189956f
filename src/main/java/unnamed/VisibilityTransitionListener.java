package unnamed;

import android.transition.Transition;
import android.view.View;

import java.util.ArrayList;

/**
 * When the transition ends, hides the view and shows the other views.
 */
public final class VisibilityTransitionListener implements Transition.TransitionListener {
    public final View view;
    /**
     * These views become VISIBLE at transition end. Every element must be a View or the cast
     * throws.
     */
    public final ArrayList views;

    public VisibilityTransitionListener(View view, ArrayList removeViews) {
        this.view = view;
        this.views = removeViews;
    }

    /**
     * Removing before adding keeps a repeated start from stacking extra registrations of this
     * listener.
     */
    @Override
    public final void onTransitionStart(Transition transition) {
        // Re-register this listener on the transition
        transition.removeListener(this);
        transition.addListener(this);
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // Remove this listener and hide the view
        transition.removeListener(this);
        // The listener is removed first, so this runs once per transition. GONE also frees the
        // view's layout space.
        view.setVisibility(View.GONE);

        // Show the other views
        final int viewsCount = this.views.size();
        for (int i = 0; i < viewsCount; i++) {
            final View view = (View) this.views.get(i);
            view.setVisibility(View.VISIBLE);
        }
    }
}
