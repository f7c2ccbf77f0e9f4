// Stand-in for AppCompat's activity recreator (outside code, no registry serves it).
package app.compat;

import android.os.IBinder;

import java.lang.reflect.Method;

/** ActivityThread's performStopActivity, looked up by reflection: d with a reason, e without (null when absent). */
public final class ActivityRecreator {
    public static final Method d = find(IBinder.class, boolean.class, String.class);
    public static final Method e = find(IBinder.class, boolean.class);

    private ActivityRecreator() {
    }

    private static Method find(Class<?>... types) {
        try {
            Method m = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", types);
            m.setAccessible(true);
            return m;
        } catch (ReflectiveOperationException | RuntimeException ex) {
            return null;
        }
    }
}
