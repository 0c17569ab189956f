/*
 * Binder stub base class built on the interface descriptor it hands to BinderStub. onTransact
 * handles only transaction code 1: it reads an optional Status and a boolean from the parcel,
 * checks that no data is left, and passes both to the abstract onSmsRequestResult that subclasses
 * implement.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public abstract class OngoingSmsRequestCallbackStub extends BinderStub implements IInterface {
    public OngoingSmsRequestCallbackStub() {
        super("com.google.android.gms.auth.api.phone.internal.IOngoingSmsRequestCallback", 4);
    }

    @Override // unnamed.BinderStub
    public final boolean onTransact(Parcel parcel, int i) {
        if (i != 1) {
            return false;
        }
        Parcelable.Creator<Status> creator = Status.CREATOR;
        int initFlag = ParcelUtils.initFlag;
        // A leading int of 0 marks an absent Status, so null is passed on, and the parcel is not
        // read further for it.
        Status status = parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
        boolean z = parcel.readInt() != 0;
        ParcelUtils.enforceNoDataAvail(parcel);
        onSmsRequestResult(status, z);
        return true;
    }

    public abstract void onSmsRequestResult(Status status, boolean z);
}
