// Stand-in for AndroidX ViewCompat (outside code, no registry serves it): elevation and insets helpers.
package androidx.core.view;

import android.view.View;
import android.view.WindowInsets;

public class ViewCompat {
    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    // The insets of the view's window, or null when it is not attached.
    public static WindowInsetsCompat getRootWindowInsets(View view) {
        return WindowInsetsCompat.toWindowInsetsCompat(view.getRootWindowInsets());
    }

    // Lets the view apply the insets the framework way and returns what it leaves.
    public static WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsets in = insets.toWindowInsets();
        WindowInsets out = view.onApplyWindowInsets(in);
        if (out == null || out.equals(in)) return insets;
        return WindowInsetsCompat.toWindowInsetsCompat(out);
    }
}
