// Stand-in for AndroidX ContextCompat (outside code, no registry serves it).
package androidx.core.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Process;

public class ContextCompat {
    public static final int RECEIVER_VISIBLE_TO_INSTANT_APPS = 0x1;
    public static final int RECEIVER_EXPORTED = 0x2;
    public static final int RECEIVER_NOT_EXPORTED = 0x4;

    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    // Exactly one of RECEIVER_EXPORTED / RECEIVER_NOT_EXPORTED must be given.
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        boolean exported = (flags & RECEIVER_EXPORTED) != 0;
        boolean notExported = (flags & RECEIVER_NOT_EXPORTED) != 0;
        // AndroidX takes RECEIVER_VISIBLE_TO_INSTANT_APPS alone as exported and rejects it with
        // RECEIVER_NOT_EXPORTED; this stub throws for the first case and allows the second.
        if (exported == notExported) {
            throw new IllegalArgumentException("One of either RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED is required");
        }
        if (Build.VERSION.SDK_INT >= 33) {
            int platformFlags = (exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED)
                    | ((flags & RECEIVER_VISIBLE_TO_INSTANT_APPS) != 0 ? Context.RECEIVER_VISIBLE_TO_INSTANT_APPS : 0);
            return context.registerReceiver(receiver, filter, platformFlags);
        }
        // Below API 33 the flags are dropped here, while AndroidX still honours them.
        return context.registerReceiver(receiver, filter);
    }
}
