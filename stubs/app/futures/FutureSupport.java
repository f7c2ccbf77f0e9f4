// Stand-in for a library futures helper (outside code, no registry serves it).
package app.futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureSupport {
    private FutureSupport() {
    }

    /** Waits for the future's value without giving up on interrupts; the interrupt is restored after. */
    public static <V> V awaitResult(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
