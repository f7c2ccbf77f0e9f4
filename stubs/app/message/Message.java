// Stand-in for a library typed message (outside code, no registry serves it).
package app.message;

public final class Message<T> {
    public final T payload;

    public Message(T payload) {
        this.payload = payload;
    }
}
