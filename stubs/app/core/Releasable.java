// Stand-in for a library releasable resource (outside code, no registry serves it).
package app.core;

public interface Releasable {
    void release();
}
