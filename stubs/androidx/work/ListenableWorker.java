// Stand-in for WorkManager's worker results (outside code, no registry serves it): only the "retry" result.
package androidx.work;

public final class ListenableWorker {
    public static final class Result {
        public static final class Retry {
        }
    }
}
