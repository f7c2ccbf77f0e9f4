// Stand-in for the AppCompat menu builder (outside code, no registry serves it).
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;

import java.util.ArrayList;

public class MenuBuilder {
    public final Context context;
    public final ArrayList<MenuPresenter.Callback> presenters = new ArrayList<>();
    private boolean closing;

    public MenuBuilder(Context context) {
        this.context = context;
    }

    // The root menu: a plain menu is its own root.
    public MenuBuilder getRootMenu() {
        return this;
    }

    // Closes the menu: every presenter callback hears of it once.
    public void close(boolean allMenusAreClosing) {
        if (closing) return;
        closing = true;
        try {
            for (MenuPresenter.Callback presenter : new ArrayList<>(presenters)) {
                presenter.onCloseMenu(this, allMenusAreClosing);
            }
        } finally {
            closing = false;
        }
    }

    public interface Callback {
        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

        void onMenuModeChange(MenuBuilder menu);
    }
}
