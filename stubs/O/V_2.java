// Stand-in for the AndroidX ViewCompat insets dispatch (outside code, no registry serves it).
package O;

import android.view.View;
import android.view.WindowInsets;

public class V_2 {
    // Lets the view apply the insets the framework way and returns what it leaves.
    public static A0_2 j(View view, A0_2 insets) {
        WindowInsets in = insets.h();
        WindowInsets out = view.onApplyWindowInsets(in);
        if (out == null || out.equals(in)) return insets;
        return A0_2.g(out);
    }
}
