// Stand-in for a library observed item (outside code, no registry serves it).
package app.items;

import app.functions.Consumer;

public final class ListItem {
    public Object value;
    public Consumer<Object> callback;

    /** Hands the value to the callback. */
    public void onChanged(Consumer<Object> callback, Object value) {
        if (callback != null) {
            callback.accept(value);
        }
    }
}
