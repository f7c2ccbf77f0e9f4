/*
 * Runnable pairing an owner object with a kind number, both fixed when it is built.
 */
package tasks;

/**
 * A deferred task of the given kind.
 */
public final class ResumeTask implements Runnable {
    public final Object owner;
    public final int kind;

    public ResumeTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The first commit shows only the kinds and call sites; nothing more is supported.
    }
}
