// Stand-in for the AndroidX JavaScriptReplyProxy over the boundary interface (outside code, no registry serves it).
package app.holder;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class i {
    public final JsReplyProxyBoundaryInterface a;

    public i(JsReplyProxyBoundaryInterface boundary) {
        this.a = boundary;
    }
}
