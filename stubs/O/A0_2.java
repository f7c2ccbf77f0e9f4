// Stand-in for the AndroidX WindowInsetsCompat (outside code, no registry serves it).
package O;

import android.graphics.Insets;
import android.view.WindowInsets;

public class A0_2 {
    public final x0_2 a;

    public A0_2(x0_2 impl) {
        this.a = impl;
    }

    // Wraps framework insets (system window insets); null stays null.
    public static A0_2 g(WindowInsets insets) {
        if (insets == null) return null;
        return new A0_2(new x0_2(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom(),
                insets.isConsumed(), insets));
    }

    public int a() {
        return a.bottom;
    }

    public int b() {
        return a.left;
    }

    public int c() {
        return a.right;
    }

    public int d() {
        return a.top;
    }

    // The same insets with new system window values.
    public A0_2 f(int left, int top, int right, int bottom) {
        WindowInsets platform = a.platform == null ? null : a.platform.replaceSystemWindowInsets(left, top, right, bottom);
        return new A0_2(new x0_2(left, top, right, bottom, a.consumed, platform));
    }

    // The framework insets for these values.
    public WindowInsets h() {
        if (a.platform != null) return a.platform;
        return new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(a.left, a.top, a.right, a.bottom)).build();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof A0_2 && a.equals(((A0_2) o).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
