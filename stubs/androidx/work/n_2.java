// Stand-in for WorkManager's logger (outside code, no registry serves it).
package androidx.work;

public final class n_2 {
    private static final n_2 INSTANCE = new n_2();

    public static n_2 c() {
        return INSTANCE;
    }

    /** A debug entry; the caller passes no message, so there is nothing to write. */
    public void a() {
    }
}
