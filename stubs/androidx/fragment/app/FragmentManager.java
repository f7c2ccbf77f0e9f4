// Stand-in for the AndroidX FragmentManager's menu dispatch (outside code, no registry serves it); there are no fragments here, so it keeps the item listeners it is given.
package androidx.fragment.app;

import android.view.MenuItem;
import java.util.ArrayList;

public class FragmentManager {
    // listeners that options-menu item selections go to
    public final ArrayList<MenuItem.OnMenuItemClickListener> itemListeners = new ArrayList<>();
    // the menu last prepared
    public l.l_2 preparedMenu;

    // Prepares the options menu.
    public void s(l.l_2 menu) {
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
