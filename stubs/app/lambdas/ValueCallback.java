// Stand-in for a library one-value callback (outside code, no registry serves it).
package app.lambdas;

public interface ValueCallback<T> {
    void invoke(T value);
}
