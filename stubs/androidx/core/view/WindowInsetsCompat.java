// Stand-in for the AndroidX WindowInsetsCompat (outside code, no registry serves it).
package androidx.core.view;

import android.graphics.Insets;
import android.view.WindowInsets;

public class WindowInsetsCompat {
    public final Impl impl;

    public WindowInsetsCompat(Impl impl) {
        this.impl = impl;
    }

    // Wraps framework insets (system window insets); null stays null.
    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets) {
        // A null argument gives null in this stub, unlike AndroidX, which rejects it with an
        // exception.
        if (insets == null) return null;
        return new WindowInsetsCompat(new Impl(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom(),
                insets.isConsumed(), insets));
    }

    public int getSystemWindowInsetBottom() {
        return impl.bottom;
    }

    public int getSystemWindowInsetLeft() {
        return impl.left;
    }

    public int getSystemWindowInsetRight() {
        return impl.right;
    }

    public int getSystemWindowInsetTop() {
        return impl.top;
    }

    // The same insets with new system window values.
    public WindowInsetsCompat replaceSystemWindowInsets(int left, int top, int right, int bottom) {
        WindowInsets platform = impl.platform == null ? null : impl.platform.replaceSystemWindowInsets(left, top, right, bottom);
        return new WindowInsetsCompat(new Impl(left, top, right, bottom, impl.consumed, platform));
    }

    // The framework insets for these values.
    public WindowInsets toWindowInsets() {
        if (impl.platform != null) return impl.platform;
        return new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(impl.left, impl.top, impl.right, impl.bottom)).build();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsCompat && impl.equals(((WindowInsetsCompat) o).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }

    // the inset values
    public static class Impl {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;
        public final boolean consumed;
        // the framework insets these values came from, or null
        public final WindowInsets platform;

        public Impl(int left, int top, int right, int bottom, boolean consumed, WindowInsets platform) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.consumed = consumed;
            this.platform = platform;
        }

        // whether the insets were consumed
        public boolean isConsumed() {
            return consumed;
        }

        @Override
        public boolean equals(Object o) {
            // Only the four system window insets and the consumed flag count here, while AndroidX
            // also compares stable insets, roundness and the display cutout.
            if (!(o instanceof Impl)) return false;
            Impl other = (Impl) o;
            return left == other.left && top == other.top && right == other.right
                    && bottom == other.bottom && consumed == other.consumed;
        }

        @Override
        public int hashCode() {
            return (((left * 31 + top) * 31 + right) * 31 + bottom) * 2 + (consumed ? 1 : 0);
        }
    }
}
