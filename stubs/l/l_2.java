// Stand-in for the AppCompat menu builder (outside code, no registry serves it).
package l;

import android.content.Context;
import java.util.ArrayList;

public class l_2 {
    public final Context context;
    public final ArrayList<w_2> presenters = new ArrayList<>();
    private boolean closing;

    public l_2(Context context) {
        this.context = context;
    }

    // The root menu: a plain menu is its own root.
    public l_2 k() {
        return this;
    }

    // Closes the menu: every presenter callback hears of it once.
    public void c(boolean allMenusAreClosing) {
        if (closing) return;
        closing = true;
        try {
            for (w_2 presenter : new ArrayList<>(presenters)) {
                presenter.b(this, allMenusAreClosing);
            }
        } finally {
            closing = false;
        }
    }
}
