/*
 * Runnable carrying only a kind number fixed at construction, so one class serves several deferred
 * jobs.
 */
package runnables;

/**
 * A screen's deferred work of the given kind.
 */
public final class BackgroundRunnable implements Runnable {
    public final int kind;

    public BackgroundRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // The first commit shows only the kinds and call sites; nothing more is supported.
    }
}
