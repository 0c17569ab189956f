/*
 * Value type tying a route address, a proxy and the socket address to connect to. Equality and
 * hash code cover all three fields. toString renders the target host. When the resolved socket
 * address differs from the host, it also shows that address and whether it is reached directly or
 * through the proxy.
 */
package unnamed;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;

public final class ProxyRoute {
   public final RouteAddress address;
   public final Proxy proxy;
   public final InetSocketAddress socketAddress;

   public ProxyRoute(RouteAddress address, Proxy proxy, InetSocketAddress socketAddress) {
      this.address = address;
      this.proxy = proxy;
      this.socketAddress = socketAddress;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof ProxyRoute) {
         ProxyRoute route = (ProxyRoute)other;
         if (route.address.equals(this.address) && route.proxy.equals(this.proxy) && Integers.areEqual(route.socketAddress, this.socketAddress)) {
            result = true;
            return result;
         }
      }

      result = false;
      return result;
   }

   @Override
   public final int hashCode() {
      int addressHash = this.address.hashCode();
      int proxyHash = this.proxy.hashCode();
      // 527 is 17 × 31, so this is the usual fold seeded with 17 and multiplied by 31 for each
      // field.
      addressHash = ((addressHash + 527) * 31 + proxyHash) * 31 + this.socketAddress.hashCode();
      return addressHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      RouteUrl url = this.address.url;
      String host = url.host;
      InetSocketAddress socketAddress = this.socketAddress;
      InetAddress inetAddress = socketAddress.getAddress();
      String resolved;
      if (inetAddress != null) {
         String hostAddress = inetAddress.getHostAddress();
         // Null when the socket address is unresolved; otherwise the canonicalized textual
         // address, which is compared with the host below.
         resolved = hostAddress != null ? HostNames.canonicalize(hostAddress) : null;
      } else {
         resolved = null;
      }

      // A colon marks an IPv6 literal, which is bracketed so the following port separator stays
      // unambiguous.
      if (StringUtils.contains(host, ':')) {
         builder.append("[");
         builder.append(host);
         builder.append("]");
      } else {
         builder.append(host);
      }

      int port = url.port;
      int socketPort = socketAddress.getPort();
      // The port follows the host when it differs from the socket port, or when the host already
      // equals the resolved address, because then the suffix below is skipped and this is the only
      // port shown.
      if (port != socketPort || Integers.areEqual(host, resolved)) {
         builder.append(":");
         port = url.port;
         builder.append(port);
      }

      if (!Integers.areEqual(host, resolved)) {
         Proxy noProxy = Proxy.NO_PROXY;
         Proxy proxy = this.proxy;
         if (proxy.equals(noProxy)) {
            builder.append(" at ");
         } else {
            builder.append(" via proxy ");
         }

         if (resolved == null) {
            builder.append("<unresolved>");
         } else if (StringUtils.contains(resolved, ':')) {
            builder.append("[");
            builder.append(resolved);
            builder.append("]");
         } else {
            builder.append(resolved);
         }

         builder.append(":");
         port = socketAddress.getPort();
         builder.append(port);
      }

      host = builder.toString();
      return host;
   }
}
