// Stand-in for a Firebase component registered with FirebaseApp (outside code, no registry serves it); `a` is its component runtime.
package A2;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    public final Runtime a = new Runtime();

    public static final class Runtime {
        private final Map<Class<?>, Object> instances = new HashMap<>();
        private boolean initialized;

        // Creates the eager components once.
        public synchronized void h() {
            if (!initialized) {
                initialized = true;
                instances.put(E2.a_2.class, new E2.a_2());
            }
        }

        // The component of that type, or null when none is registered.
        public synchronized <T> T b(Class<T> type) {
            h();
            return type.cast(instances.get(type));
        }
    }
}
