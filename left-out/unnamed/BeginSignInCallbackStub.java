/*
 * Receives the result of a begin-sign-in request over Binder under the given interface descriptor.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.common.api.Status;

public abstract class BeginSignInCallbackStub
extends BinderStub
implements IInterface {
    public BeginSignInCallbackStub() {
        super("com.google.android.gms.auth.api.identity.internal.IBeginSignInCallback", 1);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            Status status = (Status)ParcelCodec.readTyped(data, Status.CREATOR);
            BeginSignInResult result = (BeginSignInResult)ParcelCodec.readTyped(data, BeginSignInResult.CREATOR);
            ParcelCodec.enforceFullyRead(data);
            this.onBeginSignInResult(status, result);
            return true;
        }
        return false;
    }

    public abstract void onBeginSignInResult(Status status, BeginSignInResult result);
}
