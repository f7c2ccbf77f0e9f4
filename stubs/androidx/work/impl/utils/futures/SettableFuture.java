// Stand-in for WorkManager's settable future (outside code, no registry serves it).
package androidx.work.impl.utils.futures;

import app.runner.ResultFuture;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class SettableFuture<V> extends CompletableFuture<V> implements ResultFuture<V> {
    /** Sets the value. */
    public boolean set(V value) {
        return complete(value);
    }

    /** Completes with the other future's outcome once it has one. */
    public boolean setFuture(Future<? extends V> other) {
        if (other instanceof CompletableFuture) {
            ((CompletableFuture<? extends V>) other).whenComplete((v, t) -> {
                if (t != null) {
                    completeExceptionally(t);
                } else {
                    complete(v);
                }
            });
        } else {
            CompletableFuture.runAsync(() -> {
                try {
                    complete(other.get());
                } catch (ExecutionException ex) {
                    completeExceptionally(ex.getCause());
                } catch (Exception ex) {
                    completeExceptionally(ex);
                }
            });
        }
        // If other had already finished, this future is done and false comes back; the library
        // returns true whenever this future was still unset.
        return !isDone();
    }
}
