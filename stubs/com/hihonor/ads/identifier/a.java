package com.hihonor.ads.identifier;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the two result callbacks of the Honor ads-identifier SDK (no registry serves it):
 * the binders the OAID service proxy (com.hihonor.cloudservice.oaid.oO0OO0O) hands to the device's
 * OAID service. The service answers on the callback interface (transaction 2: a result code and a
 * Bundle); each callback takes that answer in onResult. a_2 is handed with the OAID request, b with
 * the limit-ad-tracking request.
 */
public final class a {
    static final String DESCRIPTOR = "com.hihonor.cloudservice.oaid.IOAIDCallBack";

    private a() {
    }

    public abstract static class a_2 extends Callback {
    }

    public abstract static class b extends Callback {
    }

    public abstract static class Callback extends Binder implements IInterface {
        Callback() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's answer: its result code and data (null when it sent none). */
        public abstract void onResult(int code, Bundle data);

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 2) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            int result = data.readInt();
            onResult(result, data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
            reply.writeNoException();
            return true;
        }
    }
}
