// Stand-in for a library message dispatcher (outside code, no registry serves it).
package app.dispatch;

public interface MessageDispatcher<T> {
    void dispatch(T message);
}
