// Stand-in for the WebView support library boundary: JS reply proxy (outside code, no registry serves it).
package org.chromium.support_lib_boundary;

/**
 * Declares no postMessage method, unlike the real boundary interface.
 */
public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
