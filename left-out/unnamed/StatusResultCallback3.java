/*
 * Sends a Status to a StatusReceiver for one outcome chosen by callbackType, and hands every other
 * case to the base class.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResultCallback3 extends StatusCallbackBase {

    public final int callbackType;
    public final StatusReceiver target;

    public StatusResultCallback3(StatusReceiver taskCompletionSource, int i) {
        super();
        this.callbackType = i;
        this.target = taskCompletionSource;
    }

    @Override
    public void onFailure(Status status) {
        // Type 0 forwards failures to the target; any other type falls back to the base failure
        // handler.
        switch (callbackType) {
            case 0:
                target.onStatus(status);
                break;
            default:
                super.onFailure(status);
                break;

        }
    }

    @Override
    public void onSuccess(Status status) {
        // Only type 1 forwards successes, so type 0 takes the base success path and type 1 the
        // base failure path.
        switch (callbackType) {
            case 1:
                target.onStatus(status);
                break;
            default:
                super.onSuccess(status);
                break;

        }
    }
}
