/*
 * Adapts the begin-sign-in stub: each result, with its status, is passed unchanged to the stored
 * callback through ResultDelivery.
 */
package unnamed;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.common.api.Status;

public final class SignInResultCallback extends BeginSignInCallbackStub {
    public final ResultCallback callback;

    public SignInResultCallback(final SignInClientImpl client, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onBeginSignInResult(final Status status, final BeginSignInResult beginSignInResult) {
        ResultDelivery.deliver(status, beginSignInResult, this.callback);
    }
}
