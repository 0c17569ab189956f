/*
 * Binder proxy that sends a prepared parcel under a transaction code, waits for the reply,
 * surfaces any remote exception, and recycles both parcels.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class ServiceProxy implements IInterface {
    public final IBinder remote;

    public ServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    public final IBinder asBinder() {
        return this.remote;
    }

    public final void transact(Parcel parcel, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                // Flag 0 makes this a blocking two-way call; readException throws if the remote
                // side wrote an exception.
                this.remote.transact(code, parcel, reply, 0);
                reply.readException();
            } finally {
                // The caller's parcel is recycled here too, so it must not be reused after
                // transact.
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as RemoteException propagate unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
