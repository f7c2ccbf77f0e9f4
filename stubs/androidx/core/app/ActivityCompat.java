// Stand-in for AndroidX ActivityCompat (outside code, no registry serves it).
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Empty permission names pass through here; AndroidX ActivityCompat throws
        // IllegalArgumentException for them.
        activity.requestPermissions(permissions, requestCode);
    }
}
