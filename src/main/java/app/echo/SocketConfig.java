/*
 * Opens a TCP connection using fields set beforehand: the port, both timeouts in milliseconds and
 * an optional factory. Without a factory it falls back to the platform default.
 */
package app.echo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.SocketFactory;

/** A TCP connection to a host's port, opened from {@code factory} with the given timeouts (ms). */
public final class SocketConfig {
    public int socketTimeout;
    public Socket socket;
    public InputStream input;
    public OutputStream output;
    public int connectTimeout;
    public SocketFactory factory;
    public int port;

    public void connect(String host) throws IOException {
        Socket s = (factory != null ? factory : SocketFactory.getDefault()).createSocket();
        try {
            // A connectTimeout of 0 waits without limit. An unresolvable host surfaces here as an
            // IOException.
            s.connect(new InetSocketAddress(host, port), connectTimeout);
            s.setSoTimeout(socketTimeout);
            input = s.getInputStream();
            output = s.getOutputStream();
        } catch (IOException | RuntimeException e) {
            s.close();
            throw e;
        }
        // The socket is assigned only after every step has succeeded. On failure the new socket is
        // closed and the caller gets the original exception.
        socket = s;
    }
}
