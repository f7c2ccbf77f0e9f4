// Stand-in for the dependency-injection double-check (compute once) provider (outside code, no registry serves it).
package c2;

public class c_2 implements p1.b_2 {
    private static final Object UNSET = new Object();
    private final Object source;
    private volatile Object value = UNSET;

    private c_2(Object source) {
        this.source = source;
    }

    // A provider that computes the source's value once; an existing one is returned as is.
    public static Object b(Object source) {
        return source instanceof c_2 ? source : new c_2(source);
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    // A source that is not a provider becomes the value itself, whereas Dagger's
                    // DoubleCheck accepts only providers.
                    result = source instanceof p1.b_2 ? ((p1.b_2) source).get() : source;
                    value = result;
                }
            }
        }
        return result;
    }
}
