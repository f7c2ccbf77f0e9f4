// Stand-in for WorkManager's constraint-tracking worker state (outside code, no registry serves it).
package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

public final class ConstraintTrackingWorker {
    /** Lock for areConstraintsUnmet and future. */
    public final Object lock = new Object();
    /** Set when the constraints changed and the work must be retried. */
    public volatile boolean areConstraintsUnmet;
    /** The work's outcome. */
    public final SettableFuture<Object> future = new SettableFuture<>();
}
