// Stand-in for kotlinx.coroutines' CancellableContinuationImpl (outside code, no registry serves it).
package a6;

import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class k_2<T> implements Continuation<T> {
    private Continuation<? super T> delegate;
    // set once the continuation was resumed or cancelled
    public boolean completed;
    public boolean cancelled;

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    // Resumes the waiting code with the result; a second resume is an error.
    @Override
    public void resumeWith(Object result) {
        if (completed) {
            throw new IllegalStateException("Already resumed");
        }
        completed = true;
        delegate.resumeWith(result);
    }

    // Cancels: the waiting code resumes with a CancellationException (with the cause, when it is one). Returns whether this cancelled it.
    public boolean n(Object cause) {
        if (completed) {
            return false;
        }
        completed = true;
        cancelled = true;
        CancellationException exception = new CancellationException("Continuation cancelled");
        if (cause instanceof Throwable) {
            exception.initCause((Throwable) cause);
        }
        delegate.resumeWith(ResultKt.createFailure(exception));
        return true;
    }
}
