/*
 * Binder proxy that passes binder, class name and bridge id to RemoteProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends RemoteProxyBase {
    public RemoteServiceProxy(IBinder iBinder, String className, int bridgeId) {
        super(iBinder, className, bridgeId);
    }
}
