/*
 * Runnable identified only by a kind number set once at construction.
 */
package tasks;

/**
 * A deferred task of the given kind.
 */
public final class SimpleTask implements Runnable {
    public final int kind;

    public SimpleTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // The first commit shows only the kinds and call sites; nothing more is supported.
    }
}
