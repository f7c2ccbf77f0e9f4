/*
 * Checked exception thrown by HostResolver; its cause is null for a blank host.
 */
package app.resolve;

/** A host name that could not be turned into an address. */
public class ResolveException extends Exception {
    public ResolveException(String message, Throwable cause) {
        super(message, cause);
    }
}
