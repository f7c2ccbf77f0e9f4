// Stand-in for a library action holder (outside code, no registry serves it).
package app.actions;

import app.callbacks.ProgressCallback;

public final class ActionHolder {
    public final Handler handler;

    public ActionHolder(Handler handler) {
        this.handler = handler;
    }

    public interface Handler {
        void handle(ProgressCallback[] callbacks);
    }
}
