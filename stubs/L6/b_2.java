// Stand-in for a shared helper class of the libraries (outside code, no registry serves it).
package L6;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class b_2 {
    // A proxy of the interface whose calls go to the handler; a null handler gives null.
    public static Object J(Class<?> type, InvocationHandler handler) {
        if (handler == null) return null;
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }

    // Whether the shadow operation has no corner-size function to apply.
    public static boolean z0(t5.I5_2 operation) {
        return operation.c == null;
    }
}
