/*
 * Static helper that passes a requested frame rate to View.setRequestedFrameRate. The private
 * constructor blocks instantiation from outside the class.
 */
package unnamed;

import android.view.View;

public final class ViewFrameRate {

    static {
        new ViewFrameRate();
    }

    private ViewFrameRate() {
        super();
    }

    public static final void setFrameRate(View view, float refreshRate) {
        view.setRequestedFrameRate(refreshRate);
    }
}
