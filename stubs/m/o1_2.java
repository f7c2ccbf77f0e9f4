// Stand-in for the AppCompat ViewUtils fit-system-windows helper on API 29+ (outside code, no registry serves it).
package m;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public class o1_2 {
    // Computes the system window insets the view would consume: insets in, insets out; localInsets gets the rest.
    public static void a(View view, Rect insets, Rect localInsets) {
        WindowInsets in = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(insets)).build();
        WindowInsets out = view.computeSystemWindowInsets(in, localInsets);
        insets.set(out.getSystemWindowInsetLeft(), out.getSystemWindowInsetTop(),
                out.getSystemWindowInsetRight(), out.getSystemWindowInsetBottom());
    }
}
