// Stand-in for the WorkManager Preference row (outside code, no registry serves it): a key and its long value.
package U0;

public class c_2 {
    public final String a;
    public final Long b;

    public c_2(String key, Long value) {
        this.a = key;
        this.b = value;
    }

    public c_2(String key, int value) {
        this(key, Long.valueOf(value));
    }
}
