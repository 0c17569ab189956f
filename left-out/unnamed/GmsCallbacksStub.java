/*
 * Binder stub for the IGmsCallbacks interface. onTransact decodes three call codes from the
 * incoming parcel and forwards each to an abstract callback that a subclass supplies. Each call
 * reads an int first, then its own arguments, finishes reading, and on success writes a
 * no-exception reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.zzj;

public abstract class GmsCallbacksStub extends RemoteStub implements IInterface {

    /* ----------------------------------- Function ----------------------------------- */

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Code 1 carries an int, a binder and a Bundle, all of which are passed on.
        if (i == 1) {
            int interfaceToken = parcel.readInt();
            IBinder readStrongBinder = parcel.readStrongBinder();
            Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
            ParcelHelper.finishRead(parcel);
            onPostInitComplete(interfaceToken, readStrongBinder, bundle);
        } else if (i == 2) {
            // Code 2 reads an int and a Bundle so the parcel is consumed in order, but the
            // callback receives neither.
            int interfaceToken2 = parcel.readInt();
            Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
            ParcelHelper.finishRead(parcel);
            onEmptyCallback();
        } else if (i != 3) {
            // Any code other than 1, 2 or 3 returns false and writes no reply.
            return false;
        } else {
            // Code 3 is like code 1 but carries connection info in place of the Bundle.
            int interfaceToken3 = parcel.readInt();
            IBinder readStrongBinder2 = parcel.readStrongBinder();
            zzj connectionInfo = (zzj) ParcelHelper.readParcelable(parcel, zzj.CREATOR);
            ParcelHelper.finishRead(parcel);
            onPostInitWithConnectionInfo(interfaceToken3, readStrongBinder2, connectionInfo);
        }
        parcel2.writeNoException();
        return true;
    }

    public abstract void onEmptyCallback();

    public abstract void onPostInitComplete(int i, IBinder iBinder, Bundle bundle);

    public abstract void onPostInitWithConnectionInfo(int i, IBinder iBinder, zzj connectionInfo);

    public GmsCallbacksStub() {
        super("com.google.android.gms.common.internal.IGmsCallbacks", 5);
    }
}
