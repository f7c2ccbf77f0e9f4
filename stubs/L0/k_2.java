// Stand-in for the AppCompat Toolbar's menu item click listener (outside code, no registry serves it).
package L0;

public class k_2 {
    // the toolbar
    public final Object c;

    public k_2(Object toolbar) {
        this.c = toolbar;
    }
}
