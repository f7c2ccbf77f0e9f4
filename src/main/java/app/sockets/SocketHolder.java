/*
 * Keeps one replaceable SocketFactory, set to the platform default when the class loads.
 */
package app.sockets;

import javax.net.SocketFactory;

/** The socket factory TCP probes use. */
public final class SocketHolder {
    public static SocketFactory defaultFactory = SocketFactory.getDefault();

    private SocketHolder() {
    }
}
