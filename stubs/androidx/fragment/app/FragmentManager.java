// Stand-in for the AndroidX FragmentManager (outside code, no registry serves it): finds the activity's framework fragments, and keeps the options-menu item listeners it is given.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Fragment;
import android.view.MenuItem;
import java.util.ArrayList;

public class FragmentManager {
    private final Activity activity;

    public FragmentManager() {
        this(null);
    }

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    public Fragment findFragmentById(int id) {
        // Looks in the activity's framework fragment manager, unlike AndroidX, which searches its
        // own fragments.
        return activity.getFragmentManager().findFragmentById(id);
    }

    // listeners that options-menu item selections go to
    public final ArrayList<MenuItem.OnMenuItemClickListener> itemListeners = new ArrayList<>();
    // the menu last prepared
    public androidx.appcompat.view.menu.MenuBuilder preparedMenu;

    // Prepares the options menu.
    public void s(androidx.appcompat.view.menu.MenuBuilder menu) {
        preparedMenu = menu;
    }

    // Whether a listener handled the selected item.
    public boolean selectItem(MenuItem item) {
        for (MenuItem.OnMenuItemClickListener listener : itemListeners) {
            if (listener.onMenuItemClick(item)) {
                return true;
            }
        }
        return false;
    }
}
