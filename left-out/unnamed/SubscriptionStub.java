/*
 * Receiving side of a subscription interface. Code 1 carries a callback binder, which is turned
 * into a CallbackProxy and handed to the subclass's registerCallback before an empty success reply
 * is written. Other codes fall back to Binder's default handling.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SubscriptionStub extends Binder implements IInterface {
    /**
     * Runs on the binder thread that received the transaction. It may be passed null.
     */
    public abstract void registerCallback(CallbackProxy callback);

    public SubscriptionStub() {
        // Registered under the descriptor, so lookups in the same process return this object.
        attachInterface(this, "app.dalsatix.passstore.ISubscriptionInterface");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // User transaction codes must carry the matching interface token, or enforceInterface
        // throws.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface("app.dalsatix.passstore.ISubscriptionInterface");
        }
        // Interface descriptor query.
        if (code == 1598968902) {
            reply.writeString("app.dalsatix.passstore.ISubscriptionInterface");
            return true;
        }
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        IBinder readStrongBinder = data.readStrongBinder();
        CallbackProxy callback = null;
        // A null binder leads to registerCallback(null).
        if (readStrongBinder == null) {
            callback = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("app.dalsatix.passstore.ISubscriptionCallback");
            // A local CallbackProxy is used directly. Otherwise the remote binder is wrapped in a
            // new proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof CallbackProxy)) {
                CallbackProxy proxy = new CallbackProxy();
                proxy.binder = readStrongBinder;
                callback = proxy;
            } else {
                callback = (CallbackProxy) queryLocalInterface;
            }
        }
        registerCallback(callback);
        reply.writeNoException();
        return true;
    }
}
