/*
 * Receiving side of a binder service. asInterface gives callers either the local object in the
 * same process or a BinderHolder around a remote binder. onTransact decodes each call's arguments
 * from the parcel and posts a HostTask on the MediaHost's handler, so the work runs on that
 * handler's thread rather than the binder thread. Codes 2 to 6 and 8 to 12 cast this to MediaHost,
 * so the concrete subclass must be one. Calls are dropped while the host has no session.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ServiceStub extends Binder implements ServiceInterface {

    /**
     * Returns null for a null binder. When the binder lives in this process, queryLocalInterface
     * returns the object itself. Otherwise the raw binder is kept in a new BinderHolder.
     */
    public static ServiceInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
        if (queryLocalInterface == null || !(queryLocalInterface instanceof ServiceInterface)) {
            BinderHolder binderHolder = new BinderHolder();
            binderHolder.binder = iBinder;
            return binderHolder;
        }
        return (ServiceInterface) queryLocalInterface;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Registers this object under DESCRIPTOR, so queryLocalInterface on it returns this.
     */
    public ServiceStub() {
        attachInterface(this, DESCRIPTOR);
    }


    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String str = DESCRIPTOR;
        // User transaction codes, 1 to 16777215, must carry the interface token. enforceInterface
        // throws if the caller wrote a different descriptor.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(str);
        }
        // Interface descriptor query.
        if (i == 1598968902) {
            parcel2.writeString(str);
            return true;
        }

        // Each call is handed to the host's handler unless the host has no session.
        switch (i) {
            case 2: {
                // Fields are read in the exact order the caller wrote them: an int, then a Bundle.
                int readInt = parcel.readInt();
                Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                MediaHost mediaHost = (MediaHost) this;
                if (mediaHost.session == null) {
                    // break skips the host and reaches the final return true. The call is
                    // acknowledged but no task is posted.
                    break;
                }
                HostTask task = new HostTask(mediaHost, readInt, bundle);
                mediaHost.handler.post(task);
                // Codes 2, 3, 6 and 8 to 12 write nothing into the reply, even when a task is
                // posted.
                return true;
            }
            case 3: {
                String dataPosition = parcel.readString();
                Bundle bundle2 = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                MediaHost mediaHost = (MediaHost) this;
                if (mediaHost.session == null) {
                    break;
                }
                HostTask task = new HostTask(mediaHost, dataPosition, bundle2, 2);
                mediaHost.handler.post(task);
                return true;
            }

            case 4: {
                Bundle bundle2 = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                MediaHost mediaHost = (MediaHost) this;
                if (mediaHost.session != null) {
                    HostTask task = new HostTask(mediaHost, bundle2, 3);
                    mediaHost.handler.post(task);
                }
                // Codes 4 and 5 always write an empty success reply, whether or not a task was
                // posted.
                parcel2.writeNoException();
                return true;
            }
            case 5: {
                String dataPosition = parcel.readString();
                Bundle bundle2 = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                MediaHost mediaHost = (MediaHost) this;
                if (mediaHost.session != null) {
                    HostTask task = new HostTask(mediaHost, dataPosition, bundle2, 4);
                    mediaHost.handler.post(task);
                }
                parcel2.writeNoException();
                return true;
            }
            case 6: {
                int readInt = parcel.readInt();
                Uri uri = (Uri) ParcelHelper.readParcelable(parcel, Uri.CREATOR);

                // The boolean travels as an int. Any nonzero value reads as true.
                boolean z = parcel.readInt() != 0;

                Bundle bundle2 = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                MediaHost mediaHost = (MediaHost) this;
                if (mediaHost.session == null) {
                    break;
                }
                HostTask task = new HostTask(mediaHost, readInt, uri, z, bundle2);
                mediaHost.handler.post(task);
                return true;
            }
            case 7: {

                String dataPosition = parcel.readString();
                Bundle bundle2 = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);

                // Always replies with success and the int 0, whatever the arguments. No task is
                // posted.
                parcel2.writeNoException();
                parcel2.writeInt(0);
                return true;
            }
            case 8: {
                int readInt = parcel.readInt();
                int readInt2 = parcel.readInt();

                Bundle bundle2 = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                MediaHost mediaHost = (MediaHost) this;
                if (mediaHost.session == null) {
                    break;
                }
                HostTask task = new HostTask(mediaHost, readInt, readInt2, bundle2);
                mediaHost.handler.post(task);
                return true;
            }

            case 9: {
                Bundle bundle2 = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                MediaHost mediaHost = (MediaHost) this;
                if (mediaHost.session == null) {
                    break;
                }
                HostTask task = new HostTask(mediaHost, bundle2, 7);
                mediaHost.handler.post(task);
                return true;
            }
            case 10: {
                int readInt = parcel.readInt();
                int readInt2 = parcel.readInt();
                int readInt3 = parcel.readInt();
                int readInt4 = parcel.readInt();
                // Five ints come before the Bundle and are passed to the task in the same order.
                int readInt5 = parcel.readInt();

                Bundle bundle2 = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                MediaHost mediaHost = (MediaHost) this;
                if (mediaHost.session == null) {
                    break;
                }
                HostTask task = new HostTask(mediaHost, readInt, readInt2, readInt3, readInt4, readInt5, bundle2);
                mediaHost.handler.post(task);
                return true;
            }

            case 11: {
                Bundle bundle2 = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                MediaHost mediaHost = (MediaHost) this;
                if (mediaHost.session == null) {
                    break;
                }
                HostTask task = new HostTask(mediaHost, bundle2, 9);
                mediaHost.handler.post(task);
                return true;
            }
            case 12: {
                Bundle bundle2 = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                MediaHost mediaHost = (MediaHost) this;
                if (mediaHost.session == null) {
                    break;
                }
                HostTask task = new HostTask(mediaHost, bundle2, 0);
                mediaHost.handler.post(task);
                return true;
            }
            default:
                // Unknown codes go to Binder's default handling, which also covers the system's
                // own transactions.
                return super.onTransact(i, parcel, parcel2, i2);
        }
        return true;
    }
}
