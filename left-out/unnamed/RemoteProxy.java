/*
 * Client side of a Binder interface. Each call writes the RemoteService.DESCRIPTOR token and its
 * arguments into a Parcel, then sends it through remote with a fixed transaction code. It then
 * reads any remote exception, followed by an int that becomes the boolean result. remote must be
 * set before any call. Both parcels are recycled in finally, whether the call returns or throws.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteProxy implements RemoteService {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final boolean dispatchWithBundle(MediaHost reason, Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(RemoteService.DESCRIPTOR);
            data.writeStrongInterface(reason);
            // The 1 written ahead of the bundle follows the AIDL marker for a present parcelable.
            // bundle itself must not be null.
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
            this.remote.transact(10, data, reply, 0);
            // This must run before the result is read, so that a remote failure is rethrown
            // instead of being read as false.
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final boolean isAttached(MediaHost mediaHost) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(RemoteService.DESCRIPTOR);
            data.writeStrongInterface(mediaHost);
            this.remote.transact(3, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final boolean isReady() throws RemoteException {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(RemoteService.DESCRIPTOR);
            data.writeLong(0L);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
