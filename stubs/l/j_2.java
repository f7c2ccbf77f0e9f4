// Stand-in for the AppCompat menu builder callback (outside code, no registry serves it).
package l;

import android.view.MenuItem;

public interface j_2 {
    boolean i(l_2 menu, MenuItem item);

    void c(l_2 menu);
}
