/*
 * Fetches an OAID from a device-id system service. The first call binds to that service. Each call
 * then asks the bound service whether OAID is supported and, if it is, asks for the OAID. A null
 * context, a failed bind, a missing connection or any remote failure yields null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

public class OpenDeviceIdProvider implements DeviceIdSource {

    public DeviceIdServiceConnector connector;
    public boolean connectAttempted = false;
    public boolean bindResult = false;

    @Override
    public final String getOaid(Context context) {
        String oaid = null;
        if (context == null) {
            return null;
        }
        // Binding happens once per instance. Later calls reuse the stored result, even when they
        // pass another context or the first bind failed.
        if (!this.connectAttempted){
            DeviceIdServiceConnector newConnector = new DeviceIdServiceConnector();
            this.connector = newConnector;
            newConnector.context = context;
            newConnector.serviceConnection = new DeviceIdServiceConnection(newConnector);
            Intent intent = new Intent();
            intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
            // Flag 1 is Context.BIND_AUTO_CREATE. Binding completes asynchronously, so right after
            // the first bind connector.service can still be null, and this call then returns null.
            this.bindResult = newConnector.context.bindService(intent, newConnector.serviceConnection, 1);
            this.connectAttempted = true;
        }
        if (!bindResult) {
            return null;
        }
        boolean supported = false;
        try {
            DeviceIdInterface service = connector.service;
            if (service != null) {
                supported = ((DeviceIdInterfaceProxy) service).isSupported();
            }
        } catch (RemoteException e) {
            // Treated as unsupported.
        }
        if (!supported) {
            return null;
        }
        if (connector.context == null) {
            DebugLog.print("Context is null, must be new OpenDeviceId first");
            return null;
        }
        try {
            DeviceIdInterface service = connector.service;
            if (service != null) {
                oaid = ((DeviceIdInterfaceProxy) service).getOaid();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return oaid;
    }
}
