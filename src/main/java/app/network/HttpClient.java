/*
 * Fetches a URL's body with a single GET that has 5-second connect and read timeouts, turning
 * every failure into null.
 */
package app.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Plain HTTP GET. */
public final class HttpClient {
    public static final int TIMEOUT_MS = 5000;

    private HttpClient() {
    }

    /** Returns the body of a 2xx answer to a GET of {@code url}, else null. */
    public static String fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int code = connection.getResponseCode();
            // A 404 returns null, while a 204 with no body returns the empty string.
            if (code < 200 || code >= 300) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return CommandRunner.readAll(in);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (connection != null) {
                // Runs on every path, including after the body has been read.
                connection.disconnect();
            }
        }
    }
}
