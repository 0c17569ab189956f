/*
 * Passes each SMS request result, both its status and its success flag, to
 * StatusCallbacks.setResultOrError along with the held TaskCompletionHolder.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResultCallback2 extends OngoingSmsRequestCallbackStub {

    public final TaskCompletionHolder callback;

    public StatusResultCallback2(ActivityComponent activityComponent, TaskCompletionHolder callback) {
        this.callback = callback;
    }

    @Override
    public final void onSmsRequestResult(Status status, boolean success) {
        StatusCallbacks.setResultOrError(status, success, this.callback);
    }
}
