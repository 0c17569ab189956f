/*
 * Shows or hides a ProgressView depending on caseIndex. Case 0 makes the view visible and records
 * the show time when a delay is set. Any other value switches the current drawable off and hides
 * the view unless a drawable is still visible.
 */
package unnamed;

import android.os.SystemClock;

public final class ProgressRunnable implements Runnable {
    public final int caseIndex;
    public final ProgressView view;

    public ProgressRunnable(ProgressView progressView, int i) {
        this.caseIndex = i;
        this.view = progressView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                {
                    ProgressView progressView = this.view;
                    // startTime is recorded only when delay is positive.
                    if (progressView.delay > 0) {
                        progressView.startTime = SystemClock.uptimeMillis();
                    }
                    progressView.setVisibility(0);
                    break;
                }
            default:
                {
                    ProgressView progressView = this.view;
                    ((CircularDrawable) progressView.getCurrentDrawable()).setStateImmediate(false, false, true);
                    // The view becomes invisible only when neither the progress drawable nor the
                    // indeterminate drawable is present and visible.
                    if ((progressView.getProgressDrawable() == null || !progressView.getProgressDrawable().isVisible()) && (progressView.getIndeterminateDrawable() == null || !progressView.getIndeterminateDrawable().isVisible())) {
                        progressView.setVisibility(4);
                    }
                    // -1 clears the recorded show time.
                    progressView.startTime = -1L;
                    break;
                }
        }
    }
}
