/*
 * Play services client bound to the credential saving service. It supplies the start action and
 * the interface descriptor used for binding, and turns the returned binder into a service proxy.
 * It also reports the feature list, an extras bundle and two true flags to the base client. The
 * base constructor receives the context, looper, settings and both connection listeners together
 * with fixed values.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

/**
 * Client for the credential saving service.
 */
public final class CredentialSavingClient extends com.google.android.gms.common.internal.oO0OO00 {
  public final Bundle extras;

  public CredentialSavingClient(Context context, Looper looper, ClientConfig clientSettings,
      ConnectionListener connectedListener, ConnectionListener connectionFailedListener) {
    super(context, looper, 223, clientSettings, connectedListener, connectionFailedListener, 0);
    // The extras start empty, and the same bundle object is returned on every call to the getter
    // below.
    extras = new Bundle();
  }

  @Override
  public final String oO0OoO00() {
    return "com.google.android.gms.auth.api.identity.service.credentialsaving.START";
  }

  @Override
  public final String oO0Oo0o() {
    return "com.google.android.gms.auth.api.identity.internal.ICredentialSavingService";
  }

  @Override
  public final IInterface oO0OOoO(IBinder service) {
    // A null binder yields no interface.
    if (service == null) {
      return null;
    }
    // queryLocalInterface returns a local implementation only when the binder lives in the same
    // process. A local implementation that is already a proxy is reused. Otherwise the binder is
    // wrapped in a new proxy keyed by the same descriptor.
    IInterface iInterface = service.queryLocalInterface("com.google.android.gms.auth.api.identity.internal.ICredentialSavingService");
    if (iInterface instanceof CredentialSavingServiceProxy) {
      return (CredentialSavingServiceProxy) iInterface;
    } else {
      return new CredentialSavingServiceProxy(service, "com.google.android.gms.auth.api.identity.internal.ICredentialSavingService", 1);
    }
  }

  @Override
  public final Bundle oO0Oo0O() {
    return extras;
  }

  @Override
  public final Feature[] oO0Oo0() {
    return CredentialSavingFeatures.FEATURES;
  }

  @Override
  public final int oO0OOOO0() {
    return 17895000;
  }

  @Override
  public final boolean oO0OoO() {
    return true;
  }

  @Override
  public final boolean oO0OoO0() {
    return true;
  }
}
