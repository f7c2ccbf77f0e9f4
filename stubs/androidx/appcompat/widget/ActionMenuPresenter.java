// Stand-in for the AppCompat action menu presenter (outside code, no registry serves it).
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class ActionMenuPresenter {
    // the presenter's own menu
    public MenuBuilder menu;
    // the callback menu events go to
    public MenuPresenter.Callback callback;
    // the overflow menu popup, while there is one
    public android.widget.PopupWindow overflowPopup;

    // Whether the overflow menu is showing.
    public boolean isOverflowMenuShowing() {
        return overflowPopup != null && overflowPopup.isShowing();
    }
}
