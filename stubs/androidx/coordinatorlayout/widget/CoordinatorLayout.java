// Stand-in for the AndroidX CoordinatorLayout (outside code, no registry serves it).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    // last window insets applied
    public androidx.core.view.WindowInsetsCompat o;
    // whether the status bar area is drawn
    public boolean p;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new A.e_2(-2, -2);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new A.e_2(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof A.e_2 ? params : new A.e_2(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof A.e_2;
    }
}
