// Stand-in for the AppCompat action menu presenter (outside code, no registry serves it).
package m;

public class j_2 {
    // the presenter's own menu
    public l.l_2 d;
    // the callback menu events go to
    public l.w_2 f;
    // the overflow menu popup, while there is one
    public android.widget.PopupWindow overflowPopup;

    // Whether the overflow menu is showing.
    public boolean k() {
        return overflowPopup != null && overflowPopup.isShowing();
    }
}
