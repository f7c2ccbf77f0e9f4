// Stand-in for the AndroidX ViewPager2 (outside code, no registry serves it).
package androidx.viewpager2.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ViewPager2 extends FrameLayout {
    public boolean userInputEnabled;
    private int currentItem;

    public ViewPager2(Context context) {
        super(context);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    // Moves to the given page; a page before the first one stays on the first one.
    public void setCurrentItemInternal(int item, boolean smoothScroll) {
        // ViewPager2 also caps at its last page and scrolls; smoothScroll is ignored here.
        currentItem = Math.max(item, 0);
    }

    // The accessibility provider that knows its pager.
    public static class PageAwareAccessibilityProvider {
        public ViewPager2 pager;
    }
}
