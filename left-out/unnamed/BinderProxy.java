/*
 * IRemoteService proxy that passes binder, token and id to RemoteProxyBase unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends RemoteProxyBase implements IRemoteService {

    public BinderProxy(IBinder binder, String token, int id) {
        super(binder, token, id);
    }
}
