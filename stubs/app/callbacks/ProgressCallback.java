// Stand-in for a library progress callback (outside code, no registry serves it).
package app.callbacks;

public interface ProgressCallback {
}
