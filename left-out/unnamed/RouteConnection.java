/*
 * Connection bound to a proxy route that can be cancelled, released, or notified when a call
 * fails.
 */
package unnamed;

import java.io.IOException;

public interface RouteConnection {
  void cancel();

  ProxyRoute getRoute();

  void onFailure(HttpCall call, IOException e);

  void release();
}
