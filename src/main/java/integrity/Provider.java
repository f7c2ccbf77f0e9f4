/*
 * Supplies an object via get; DoubleCheckProvider caches the first result of a wrapped instance.
 */
package integrity;

public interface Provider {
    Object get();
}
