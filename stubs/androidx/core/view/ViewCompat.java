// Stand-in for AndroidX ViewCompat's elevation helper (outside code, no registry serves it).
package androidx.core.view;

import android.view.View;

public class ViewCompat {
    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }
}
