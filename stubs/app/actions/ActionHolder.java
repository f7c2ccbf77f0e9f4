// Stand-in for a library action holder (outside code, no registry serves it).
package app.actions;

import app.callbacks.ProgressCallback;

public final class ActionHolder {
    public Handler handler;

    public interface Handler {
        void handle(ProgressCallback[] callbacks);
    }
}
