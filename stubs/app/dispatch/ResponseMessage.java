// Stand-in for a library response message (outside code, no registry serves it).
package app.dispatch;

public final class ResponseMessage {
}
