/*
 * Routes one callback value by kind: kind 0 schedules OTP status updates on an activity, kind 1
 * wraps a ContinuationRef in a TaskResult for the incoming callback, and any other kind forwards
 * the value as a TaskResult to a stored callback.
 */
package unnamed;

import com.yubico.yubikit.android.ui.OtpActivity;

public final class ActionDispatcher2 implements ValueCallback {

    /**
     * Selects the branch in invoke; the expected type of target depends on it, and a mismatch
     * fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActionDispatcher2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Object value) {
        Object dispatcher = target;
        switch (kind) {
            case 0: {
                OtpActivity activity = (OtpActivity) dispatcher;
                ThreadPoolHolder holder = (ThreadPoolHolder) value;
                activity.oO0o0OO0++;

                OtpStatusRunnable updateStatusTask = new OtpStatusRunnable(activity, 0);

                // Run now if the executor is already gone, otherwise keep it for when it terminates.
                if (holder.executor.isTerminated()) {
                    updateStatusTask.run();
                } else {
                    holder.onTerminated = updateStatusTask;
                }

                // The second status runnable is posted to the UI thread whichever way the first
                // one was handled.
                activity.runOnUiThread(new OtpStatusRunnable(activity, 1));
                return;
            }
            case 1: {
                ContinuationRef ref = (ContinuationRef) dispatcher;
                ((ValueCallback) value).invoke(new TaskResult(ref, null));
                return;
            }
            default: {
                ((ValueCallback) dispatcher).invoke((TaskResult) value);
                return;
            }
        }
    }
}
