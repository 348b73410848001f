/*
 * Value object for one connection route: the target address, the proxy and the resolved socket
 * address. Equality and hashing cover all three. toString prints the URL host, adding the URL port
 * when it differs from the socket port or when the host is already the resolved IP. When the host
 * is not the resolved IP, it then appends the resolved address and socket port, with " via proxy "
 * before them when a proxy is used.
 */
package unnamed;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Route {

    public final ConnectionAddress address;

    public final Proxy proxy;

    public final InetSocketAddress socketAddress;

    public Route(ConnectionAddress connectionAddress, Proxy proxy, InetSocketAddress inetSocketAddress) {
        // Rejects a null socket address; equals and hashCode also dereference the address and the
        // proxy.
        inetSocketAddress.getClass();
        address = connectionAddress;
        this.proxy = proxy;
        socketAddress = inetSocketAddress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Route) {
            Route route = (Route) obj;
            if (route.address.equals(address) && route.proxy.equals(proxy) && Connections.areEqual(route.socketAddress, socketAddress)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier combination seeded with 17, since 17 * 31 = 527.
        return socketAddress.hashCode() + ((proxy.hashCode() + ((address.hashCode() + 527) * 31)) * 31);
    }

    @Override
    public final String toString() {
        UrlInfo url = address.url;
        String str = url.host;
        InetSocketAddress inetSocketAddress = socketAddress;
        InetAddress address = inetSocketAddress.getAddress();
        String strHostAddress = address == null ? null : address.getHostAddress();
        if (strHostAddress != null) {
            strHostAddress = HostUtils.toCanonicalHost(strHostAddress);
        }
        StringBuilder sb = new StringBuilder();
        // IPv6 literals contain ':' and are bracketed, so ::1 prints as [::1].
        if (StringUtils.containsChar(str, ':')) {
            sb.append("[");
            sb.append(str);
            sb.append("]");
        } else {
            sb.append(str);
        }
        int i = url.port;
        if (i != inetSocketAddress.getPort() || str.equals(strHostAddress)) {
            sb.append(":");
            sb.append(i);
        }
        if (!str.equals(strHostAddress)) {
            if (proxy.equals(Proxy.NO_PROXY)) {
                sb.append("");
            } else {
                sb.append(" via proxy ");
            }
            // A socket address that was never resolved has no InetAddress and prints as
            // <unresolved>.
            if (strHostAddress == null) {
                sb.append("<unresolved>");
            } else if (StringUtils.containsChar(strHostAddress, ':')) {
                sb.append("[");
                sb.append(strHostAddress);
                sb.append("]");
            } else {
                sb.append(strHostAddress);
            }
            sb.append(":");
            sb.append(inetSocketAddress.getPort());
        }
        return sb.toString();
    }
}
