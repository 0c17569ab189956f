/*
 * Binder proxy for RemoteCallback. sendStringArray writes the interface token and the array, then
 * sends transaction 1 with flag 1, one-way, so no reply parcel is needed. The request parcel is
 * recycled even when transact throws.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy2 implements RemoteCallback {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void sendStringArray(String[] values) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(RemoteCallback.DESCRIPTOR);
            parcel.writeStringArray(values);
            this.remote.transact(1, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }
}
