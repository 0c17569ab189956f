/*
 * Receives binder calls for the identifier service and turns each into a call on
 * IdentifierServiceImpl. onTransact checks the interface token for call codes and answers
 * descriptor queries. For each call it reads the arguments in the order the sending side wrote
 * them, then writes the reply. Transaction codes are fixed offsets from FIRST_CALL_TRANSACTION, so
 * both sides must agree on them. Callback binders are turned back into IdentifierCallback objects
 * before dispatch.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IdentifierServiceStub extends Binder implements IdentifierService {

  public static final int DEFAULT_CODE;

  static {
      DEFAULT_CODE = 0;
  }

  private static final int TRANSACTION_getIdentifier = IBinder.FIRST_CALL_TRANSACTION + 0x00;
  private static final int TRANSACTION_handleCallback = IBinder.FIRST_CALL_TRANSACTION + 0x01;
  private static final int TRANSACTION_handleStringArray = IBinder.FIRST_CALL_TRANSACTION + 0x02;

  public IdentifierServiceStub()
  {
      // Registering this object under DESCRIPTOR lets queryLocalInterface in the same process
      // return it directly instead of a proxy.
      this.attachInterface(this, DESCRIPTOR);
  }

  @Override public final IBinder asBinder()
  {
      return this;
  }

  @Override public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
  {
      String descriptor = DESCRIPTOR;
      // Only call-range codes carry an interface token; INTERFACE_TRANSACTION lies outside that
      // range.
      if ((code>=IBinder.FIRST_CALL_TRANSACTION && code<=IBinder.LAST_CALL_TRANSACTION))
      {
          data.enforceInterface(descriptor);
      }
      if ((code==INTERFACE_TRANSACTION))
      {
          reply.writeString(descriptor);
          return true;
      }
      switch (code)
      {
          case TRANSACTION_getIdentifier:
          {
              IdentifierCallback identifierCallback;
              // A null binder gives a null callback, and a binder from this process yields its
              // local IdentifierCallback. Any other binder is wrapped in a proxy that forwards
              // over it.
              IBinder binder = data.readStrongBinder();
              if ((binder==null)) {
                  identifierCallback = null;
              }
              else {
                  IInterface iin = binder.queryLocalInterface(IdentifierCallback.DESCRIPTOR);
                  if (iin != null && iin instanceof IdentifierCallback) {
                      identifierCallback = (IdentifierCallback) iin;
                  }
                  else {
                      IdentifierCallbackProxy proxy = new IdentifierCallbackProxy();
                      identifierCallback = proxy;
                      proxy.remote = binder;
                  }
              }
              // The string is read after the binder to match the write order; reading out of order
              // would misparse the parcel.
              String _arg1 = data.readString();
              int _result = ((IdentifierServiceImpl) this).getIdentifier(identifierCallback, _arg1);
              reply.writeNoException();
              reply.writeInt(_result);
              return true;
          }

          case TRANSACTION_handleCallback:
          {
              IdentifierCallback identifierCallback;
              IBinder binder = data.readStrongBinder();
              if ((binder==null)) {
                  identifierCallback = null;
              }
              else {
                  IInterface iin = binder.queryLocalInterface(IdentifierCallback.DESCRIPTOR);
                  if (iin != null && iin instanceof IdentifierCallback) {
                      identifierCallback = (IdentifierCallback) iin;
                  }
                  else {
                      IdentifierCallbackProxy proxy = new IdentifierCallbackProxy();
                      identifierCallback = proxy;
                      proxy.remote = binder;
                  }
              }
              int _arg0 = data.readInt();
              ((IdentifierServiceImpl) this).handleCallback(identifierCallback, _arg0);
              reply.writeNoException();
              return true;
          }

          // Reads an int and then a string array, and writes nothing to the reply.
          case TRANSACTION_handleStringArray:
          {
              int _arg0 = data.readInt();
              String[] _arg1;
              _arg1 = data.createStringArray();
              ((IdentifierServiceImpl) this).handleStringArray(_arg0, _arg1);
              return true;
          }

          default:
          {
              // Unknown codes are left to Binder.onTransact.
              return super.onTransact(code, data, reply, flags);
          }

      }
  }

}
