/*
 * Wraps a Provider with double-checked locking. The first get calls the delegate inside a lock,
 * caches the result in a volatile field and drops the delegate, and later calls return the cached
 * value without locking.
 */
package integrity;

// Computes the delegate's value once and caches it.
public final class DoubleCheckProvider implements Provider {
    public static final Object UNINITIALIZED;
    public volatile Object instance;
    public volatile Provider delegate;

    static {
        UNINITIALIZED = new Object();
    }

    public static DoubleCheckProvider of(final Provider providerSource) {
        // Returns a provider that is already wrapped as it is, so wrapping twice adds no second
        // cache layer.
        if ((Object) providerSource instanceof DoubleCheckProvider) {
            return (DoubleCheckProvider) (Object) providerSource;
        }
        DoubleCheckProvider provider = new DoubleCheckProvider();
        provider.instance = UNINITIALIZED;
        provider.delegate = providerSource;
        return provider;
    }

    @Override
    public final Object get() {
        Object o;
        if ((o = this.instance) == DoubleCheckProvider.UNINITIALIZED) {
            synchronized (this) {
                if ((o = this.instance) == DoubleCheckProvider.UNINITIALIZED) {
                    o = this.delegate.get();
                    final Object instance = this.instance;
                    // Catches a delegate that called get recursively and stored a value before
                    // returning a different one.
                    if (instance != DoubleCheckProvider.UNINITIALIZED && instance != o) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + instance + " & " + o + ". This is likely due to a circular dependency.");
                    }
                    this.instance = o;
                    this.delegate = null;
                }
            }
        }
        return o;
    }
}
