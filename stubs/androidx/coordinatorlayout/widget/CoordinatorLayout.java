// Stand-in for the AndroidX CoordinatorLayout (outside code, no registry serves it).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A plain FrameLayout here, where child behaviors are stored but never run, unlike AndroidX
 * CoordinatorLayout, a ViewGroup whose children's Behaviors drive layout and touch.
 */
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
        return new LayoutParams(-2, -2);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams ? params : new LayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        // the child's behavior, or null
        public Object behavior;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
