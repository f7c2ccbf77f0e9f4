// Stand-in for the WebView support library boundary: message port (outside code, no registry serves it); callers use it only as a proxy type.
package org.chromium.support_lib_boundary;

/**
 * Declares no methods, unlike the real port interface, which posts and closes.
 */
public interface WebMessagePortBoundaryInterface {
}
