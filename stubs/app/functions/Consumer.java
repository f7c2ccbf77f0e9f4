// Stand-in for a library consumer interface (outside code, no registry serves it).
package app.functions;

public interface Consumer<T> {
    void accept(T value);
}
