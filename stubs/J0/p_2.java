// Stand-in for the AndroidX ViewPager (outside code, no registry serves it).
package J0;

import android.content.Context;
import android.widget.FrameLayout;

public class p_2 extends FrameLayout {
    public boolean s;
    private int currentItem;

    public p_2(Context context) {
        super(context);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    // Moves to the given page; a page before the first one stays on the first one.
    public void e(int item, boolean smoothScroll) {
        currentItem = Math.max(item, 0);
    }
}
