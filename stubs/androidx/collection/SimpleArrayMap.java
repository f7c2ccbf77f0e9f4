// Stand-in for the AndroidX SimpleArrayMap (outside code, no registry serves it).
package androidx.collection;

import java.util.HashMap;

/**
 * A HashMap in this stub; AndroidX SimpleArrayMap implements no Map interface.
 */
public class SimpleArrayMap<K, V> extends HashMap<K, V> {
    public SimpleArrayMap(int capacity) {
        super(capacity);
    }
}
