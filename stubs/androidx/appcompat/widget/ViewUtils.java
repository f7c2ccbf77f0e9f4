// Stand-in for the AppCompat ViewUtils (outside code, no registry serves it): its fit-system-windows helpers.
package androidx.appcompat.widget;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.Method;

public class ViewUtils {
    // whether the lookup of View.computeFitSystemWindows was done
    public static boolean computeFitSystemWindowsLookedUp;
    // the looked-up method, or null
    public static Method computeFitSystemWindowsMethod;

    // On API 29+: computes the system window insets the view would consume: insets in, insets out; localInsets gets the rest.
    public static void computeFitSystemWindows(View view, Rect insets, Rect localInsets) {
        WindowInsets in = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(insets)).build();
        WindowInsets out = view.computeSystemWindowInsets(in, localInsets);
        insets.set(out.getSystemWindowInsetLeft(), out.getSystemWindowInsetTop(),
                out.getSystemWindowInsetRight(), out.getSystemWindowInsetBottom());
    }
}
