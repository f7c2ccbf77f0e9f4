// Stand-in for the AndroidX ViewPager2 (outside code, no registry serves it).
package H0;

import android.content.Context;
import android.widget.FrameLayout;

public class i extends FrameLayout {
    public int a;

    public i(Context context) {
        super(context);
    }

    public void setCurrentItem(int item) {
        a = item;
    }
}
