// Stand-in for AndroidX ViewCompat's elevation helper (outside code, no registry serves it).
package O;

import android.view.View;

public class J {
    public static void s(View view, float elevation) {
        view.setElevation(elevation);
    }
}
