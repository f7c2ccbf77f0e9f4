// Stand-in for the CoordinatorLayout layout params (outside code, no registry serves it).
package A;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class e_2 extends FrameLayout.LayoutParams {
    // the child's behavior, or null
    public Object a;

    public e_2(int width, int height) {
        super(width, height);
    }

    public e_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public e_2(ViewGroup.LayoutParams source) {
        super(source);
    }
}
