// Stand-in for the AppCompat Toolbar (outside code, no registry serves it).
package androidx.appcompat.widget;

import android.content.Context;
import android.view.MenuItem;
import android.widget.FrameLayout;
import androidx.fragment.app.L_2;
import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar extends FrameLayout {
    // the menu view
    public ActionMenuView b;
    // the menu host: providers of menu items
    public final MenuHost H = new MenuHost();

    public Toolbar(Context context) {
        super(context);
        // Created and added at construction in this stub; AppCompat's Toolbar creates its menu
        // view only when first needed.
        b = new ActionMenuView(context);
        addView(b);
    }

    // Keeps the menu providers and hands them item selections.
    public static class MenuHost {
        // the providers (L_2)
        public final CopyOnWriteArrayList<Object> b = new CopyOnWriteArrayList<>();

        // Whether a provider handled the selected item.
        public boolean a(MenuItem item) {
            for (Object provider : b) {
                if (((L_2) provider).a.selectItem(item)) {
                    return true;
                }
            }
            return false;
        }
    }
}
