// Stand-in for AndroidX's view drag helper (outside code, no registry serves it).
package androidx.customview.widget;

public class ViewDragHelper {
    /** 0 idle, 1 dragging, 2 settling. */
    public int state;

    public boolean isActive() {
        return state != 0;
    }
}
