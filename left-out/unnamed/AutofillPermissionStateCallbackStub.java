/*
 * Binder stub that decodes incoming autofill permission state callbacks and hands them to a
 * subclass. onTransact handles only code 1: it reads an optional Status and an int state from the
 * parcel, checks that no data is left, then calls onPermissionStateResult. Any other code returns
 * false.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public abstract class AutofillPermissionStateCallbackStub extends BinderStub implements IInterface {
    public AutofillPermissionStateCallbackStub() {
        super("com.google.android.gms.auth.api.phone.internal.IAutofillPermissionStateCallback", 4);
    }

    @Override
    public final boolean onTransact(Parcel parcel, int transactionCode) {
    	switch (transactionCode) {
    		case 1:
    			Parcelable.Creator<Status> creator = Status.CREATOR;
    			int initFlag = ParcelHelper.initFlag;
    			// A leading int of 0 marks an absent Status, so null is passed on; otherwise the
    			// Status is read from the bytes that follow.
    			Status status = parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    			int permissionState = parcel.readInt();
    			ParcelHelper.enforceNoDataAvail(parcel);
            	onPermissionStateResult(status, permissionState);
    			return true;
    		default:
    			return false;
    	}
    }

    public abstract void onPermissionStateResult(Status status, int permissionState);
}
