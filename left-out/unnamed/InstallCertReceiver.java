/*
 * Receives a local broadcast and forwards its property bag to InstallCertActivityLauncher.oO0OOo,
 * together with the correlation id, redirect URI and certificate-install callback captured when
 * the receiver was built.
 */
package unnamed;

import com.microsoft.identity.common.internal.broker.IInstallCertCallback;
import com.microsoft.identity.common.internal.broker.InstallCertActivityLauncher;
import com.microsoft.identity.common.java.util.ported.LocalBroadcaster;
import com.microsoft.identity.common.java.util.ported.PropertyBag;

public final class InstallCertReceiver implements LocalBroadcaster.IReceiverCallback {
   public final String correlationId;
   public final String redirectUri;
   public final IInstallCertCallback callback;

   public InstallCertReceiver(IInstallCertCallback callback, String correlationId, String redirectUri) {
      this.correlationId = correlationId;
      this.redirectUri = redirectUri;
      this.callback = callback;
   }

   @Override
   public final void onReceive(PropertyBag data) {
      String redirectUri = this.redirectUri;
      IInstallCertCallback callback = this.callback;
      // The three values are final, so every broadcast this receiver gets is handed on with the
      // same id, URI and callback.
      InstallCertActivityLauncher.oO0OOo(correlationId, redirectUri, callback, data);
   }
}
