// Stand-in for the Play services Tasks API's Task (outside code, no registry serves it).
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isCanceled();

    public abstract TResult getResult();

    public abstract Exception getException();

    // The listener runs on the main thread once the task is complete.
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
