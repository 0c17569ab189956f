/*
 * Binder stub for the save-password callback interface. dispatchTransaction handles only code 1:
 * it reads a Status and then a SavePasswordResult from the incoming parcel and passes both to the
 * abstract onSavePasswordResult. Any other code returns false, marking the transaction as not
 * handled here.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.common.api.Status;

public abstract class SavePasswordCallbackStub extends InterfaceStub implements IInterface {
    public SavePasswordCallbackStub() {
        super("com.google.android.gms.auth.api.identity.internal.ISavePasswordCallback", 1);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out) {
        if (code == 1) {
            Status status = (Status) ParcelHelper.readParcelable(in, Status.CREATOR);
            SavePasswordResult result = (SavePasswordResult) ParcelHelper.readParcelable(in, SavePasswordResult.CREATOR);
            // Runs after both reads and before the callback, so the parcel is checked before
            // subclass code sees the values.
            ParcelHelper.enforceNoDataAfter(in);
            onSavePasswordResult(status, result);
            return true;
        }
        return false;
    }

    public abstract void onSavePasswordResult(Status status, SavePasswordResult result);
}
