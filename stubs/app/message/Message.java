// Stand-in for a library typed message (outside code, no registry serves it).
package app.message;

public final class Message<T> {
}
