/*
 * Adapts the ScrollFeedback interface to the platform ScrollFeedbackProvider for one
 * NestedScrollView, forwarding both callbacks with their arguments unchanged.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackDelegate implements ScrollFeedback {
    public final ScrollFeedbackProvider provider;

    public ScrollFeedbackDelegate(NestedScrollView scrollView) {
        // The provider is created once per delegate and stays tied to this scroll view for the
        // delegate's lifetime.
        this.provider = ScrollFeedbackProvider.createProvider(scrollView);
    }

    @Override
    public final void onScrollLimit(int orientation, int header, int range, boolean limit) {
        this.provider.onScrollLimit(orientation, header, range, limit);
    }

    @Override
    public final void onScrollProgress(int orientation, int header, int range, int action) {
        this.provider.onScrollProgress(orientation, header, range, action);
    }
}
