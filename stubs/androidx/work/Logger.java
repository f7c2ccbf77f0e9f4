// Stand-in for WorkManager's logger (outside code, no registry serves it).
package androidx.work;

public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    /** A debug entry; the caller passes no message, so there is nothing to write. */
    public void debug() {
    }
}
