/*
 * Pairs per-trace state with two static posting helpers. The constructor stores only the thread
 * count and leaves executor null.
 */
package worker;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Threads of the app. An instance is the trace worker: executor is its pool, active tells the
 * running trace to go on. The static posts run work on a shared background thread or on the UI
 * thread of an activity.
 */
public final class BroadcastHandler {
    /**
     * A single thread runs posted work one job at a time, in posting order.
     */
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    public ExecutorService executor;
    /**
     * Declared volatile so that a stop written on one thread is seen at once by the trace threads.
     */
    public volatile boolean active;
    public final int threads;

    public BroadcastHandler(int threads) {
        this.threads = threads;
    }

    public static void post(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    public static void post(Activity activity, Runnable runnable) {
        // Runs at once when already on the UI thread; otherwise the work is queued to it.
        activity.runOnUiThread(runnable);
    }
}
