/*
 * Runnable tagged with an owner object and a kind number, both fixed at construction, so one class
 * can stand for several deferred jobs.
 */
package runnables;

/**
 * A screen's deferred work of the given kind.
 */
public final class ActivityRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public ActivityRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The first commit shows only the kinds and call sites; nothing more is supported.
    }
}
