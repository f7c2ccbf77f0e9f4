// Stand-in for the AndroidX ViewPager (outside code, no registry serves it).
package androidx.viewpager.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private int currentItem;

    public ViewPager(Context context) {
        super(context);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        // Stored as given; ViewPager clamps it to its pages and scrolls.
        currentItem = item;
    }
}
