// Stand-in for the AndroidX SimpleArrayMap (outside code, no registry serves it).
package r;

import java.util.HashMap;

public class e_2<K, V> extends HashMap<K, V> {
    public e_2(int capacity) {
        super(capacity);
    }
}
