// Stand-in for the WebView support library boundary: message payload (outside code, no registry serves it).
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface {
    // 0 string, 1 array buffer
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
