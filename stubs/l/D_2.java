// Stand-in for the AppCompat sub-menu builder (outside code, no registry serves it).
package l;

import android.content.Context;

public class D_2 extends l_2 {
    // parent menu
    public l_2 z;
    // the item that opens this sub-menu
    public Object A;

    public D_2(Context context, l_2 parent, Object item) {
        super(context);
        this.z = parent;
        this.A = item;
    }

    @Override
    public l_2 k() {
        return z.k();
    }
}
