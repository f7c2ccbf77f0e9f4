// Stand-in for the AndroidX ViewCompat root-insets helper (outside code, no registry serves it).
package O;

import android.view.View;

public class K_2 {
    // The insets of the view's window, or null when it is not attached.
    public static A0_2 a(View view) {
        return A0_2.g(view.getRootWindowInsets());
    }
}
