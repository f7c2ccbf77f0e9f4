// Stand-in for the Play services Tasks API's Tasks helpers (outside code, no registry serves it).
package com.google.android.gms.tasks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    // Completes when every task has completed: canceled if one was, failed if one failed.
    public static Task<Void> whenAll(Task<?>... tasks) {
        final CompletableTask<Void> all = new CompletableTask<>();
        if (tasks == null || tasks.length == 0) {
            all.complete(null, null, false);
            return all;
        }
        final AtomicInteger pending = new AtomicInteger(tasks.length);
        for (final Task<?> task : tasks) {
            if (task == null) {
                throw new NullPointerException("null tasks are not accepted");
            }
            onComplete(task, () -> {
                if (pending.decrementAndGet() > 0) {
                    return;
                }
                int failed = 0;
                boolean canceled = false;
                Exception first = null;
                for (Task<?> t : tasks) {
                    if (t.isCanceled()) {
                        canceled = true;
                    } else if (t.getException() != null) {
                        failed++;
                        if (first == null) {
                            first = t.getException();
                        }
                    }
                }
                if (failed > 0) {
                    all.complete(null, new ExecutionException(failed + " out of " + tasks.length + " underlying tasks failed", first), false);
                } else {
                    all.complete(null, null, canceled);
                }
            });
        }
        return all;
    }

    private static <T> void onComplete(Task<T> task, Runnable hook) {
        if (task instanceof CompletableTask) {
            ((CompletableTask<T>) task).whenComplete(hook);
        } else {
            // Other tasks report through addOnCompleteListener, so this hook runs on the main
            // thread, whereas Play services' whenAll runs it on the thread that completes each
            // task.
            task.addOnCompleteListener(t -> hook.run());
        }
    }
}
