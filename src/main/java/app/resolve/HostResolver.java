/*
 * Resolves a host name to the text of its address, reporting failure as a checked
 * ResolveException.
 */
package app.resolve;

import java.net.InetAddress;
import java.net.UnknownHostException;

/** Host name to IP address text. */
public final class HostResolver {
    private HostResolver() {
    }

    public static String resolve(String host) throws ResolveException {
        if (host == null || host.trim().isEmpty()) {
            throw new ResolveException("No host", null);
        }
        try {
            return InetAddress.getByName(host.trim()).getHostAddress();
        } catch (UnknownHostException | SecurityException e) {
            throw new ResolveException("Cannot resolve " + host, e);
        }
    }
}
