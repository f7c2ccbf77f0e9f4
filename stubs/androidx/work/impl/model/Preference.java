// Stand-in for the WorkManager Preference row (outside code, no registry serves it): a key and its long value.
package androidx.work.impl.model;

public class Preference {
    public final String key;
    public final Long value;

    public Preference(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    /**
     * WorkManager's second constructor takes a boolean, stored as 1 or 0, not an int.
     */
    public Preference(String key, int value) {
        this(key, Long.valueOf(value));
    }
}
