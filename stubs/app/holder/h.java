// Stand-in for the AndroidX peer factory of boundary objects (outside code, no registry serves it).
package app.holder;

import java.util.concurrent.Callable;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class h implements Callable<Object> {
    public final Object a;
    // 0: a reply proxy peer
    public final int b;

    public h(Object boundary, int kind) {
        this.a = boundary;
        this.b = kind;
    }

    @Override
    public Object call() {
        if (b == 0) return new i((JsReplyProxyBoundaryInterface) a);
        throw new IllegalStateException("Unknown peer kind " + b);
    }
}
