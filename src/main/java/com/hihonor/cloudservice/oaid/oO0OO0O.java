/*
 * Sends callback binders to a remote service through a held IBinder, tagging each request with the
 * IOAIDService interface token. Each method writes the token and one callback into a request
 * parcel and makes a blocking transaction. It then rethrows any exception that the remote side
 * wrote into the reply.
 */
package com.hihonor.cloudservice.oaid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.hihonor.ads.identifier.a;

public final class oO0OO0O implements oO0OOO0 {
    /**
     * The remote binder must be set before any call, because asBinder and both transactions use it
     * directly.
     */
    public IBinder oO0OOOO0;

    @Override
    public final IBinder asBinder() {
        return this.oO0OOOO0;
    }

    public final void oO0OoO0(a.a_2 appIdsCallback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
            parcel.writeStrongBinder(appIdsCallback == null ? null : appIdsCallback);
            // Code 2 selects the remote method, and flag 0 makes the call wait for the reply.
            if (!this.oO0OOOO0.transact(2, parcel, parcel2, 0)) {
                int ignored = oO0OO0Oo.oO0OOOO0;
            }
            // Throws here if the remote side reported an exception in the reply.
            parcel2.readException();
        } finally {
            // Both parcels are recycled even when the transaction throws.
            parcel2.recycle();
            parcel.recycle();
        }
    }

    public final void oO0OoO00(a.b oaidStatusCallback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
            parcel.writeStrongBinder(oaidStatusCallback == null ? null : oaidStatusCallback);
            // Follows the same steps as the code 2 call, but uses code 3 with the status callback.
            if (!this.oO0OOOO0.transact(3, parcel, parcel2, 0)) {
                int ignored = oO0OO0Oo.oO0OOOO0;
            }
            parcel2.readException();
        } finally {
            parcel2.recycle();
            parcel.recycle();
        }
    }
}
