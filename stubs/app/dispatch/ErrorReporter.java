// Stand-in for a library uncaught-error reporter (outside code, no registry serves it).
package app.dispatch;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String tag, Throwable error) {
        Log.e(tag, "Task failed", error);
    }
}
