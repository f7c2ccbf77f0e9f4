// Stand-in for the AppCompat ActionMenuView (outside code, no registry serves it).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {
    // the item click listener (a L0.k_2 that knows its toolbar)
    public Object A;
    // the presenter that shows the overflow menu
    public ActionMenuPresenter u;
    // the menu builder callback menu events are passed on to
    public androidx.appcompat.view.menu.MenuBuilder.Callback v;

    public ActionMenuView(Context context) {
        super(context);
    }
}
