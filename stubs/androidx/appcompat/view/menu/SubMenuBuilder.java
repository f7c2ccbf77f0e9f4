// Stand-in for the AppCompat sub-menu builder (outside code, no registry serves it).
package androidx.appcompat.view.menu;

import android.content.Context;

public class SubMenuBuilder extends MenuBuilder {
    public MenuBuilder parentMenu;
    // the item that opens this sub-menu
    public Object item;

    public SubMenuBuilder(Context context, MenuBuilder parent, Object item) {
        super(context);
        this.parentMenu = parent;
        this.item = item;
    }

    @Override
    public MenuBuilder getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
