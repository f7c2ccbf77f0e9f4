// Stand-in for the AndroidX WindowInsetsCompat implementation part (outside code, no registry serves it).
package O;

import android.view.WindowInsets;

public class x0_2 {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final boolean consumed;
    // the framework insets these values came from, or null
    public final WindowInsets platform;

    public x0_2(int left, int top, int right, int bottom, boolean consumed, WindowInsets platform) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.consumed = consumed;
        this.platform = platform;
    }

    // whether the insets were consumed
    public boolean m() {
        return consumed;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof x0_2)) return false;
        x0_2 other = (x0_2) o;
        return left == other.left && top == other.top && right == other.right
                && bottom == other.bottom && consumed == other.consumed;
    }

    @Override
    public int hashCode() {
        return (((left * 31 + top) * 31 + right) * 31 + bottom) * 2 + (consumed ? 1 : 0);
    }
}
