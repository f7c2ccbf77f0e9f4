/*
 * Holds the shared state that BinderDeathHandler drains: a tag used in log and error messages, a
 * logger, a list of pending requests, and a set of pending tasks guarded by lock.
 */
package integrity;

import android.content.Context;
import android.content.Intent;

import remote.BinderFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class IntegrityService {
    public final String tag;
    public final PhoneskyLogger logger;
    public final ArrayList pendingRequests;
    public final Object lock;
    public final HashSet pendingTasks;
    public final WeakReference serviceRef;

    public IntegrityService(final Context context, final PhoneskyLogger logger, final Intent intent, final BinderFactory factory) {
        this.pendingRequests = new ArrayList();
        new BinderDeathHandler(this);
        this.lock = new Object();
        this.pendingTasks = new HashSet();
        new AtomicInteger(0);
        this.logger = logger;
        this.tag = "IntegrityService";
        // Starts with an empty weak reference, which BinderDeathHandler checks before failing
        // pending work.
        this.serviceRef = new WeakReference((Object)null);
    }

    static {
        new HashMap();
    }
}
