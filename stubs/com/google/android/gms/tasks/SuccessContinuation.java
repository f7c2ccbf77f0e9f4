// Stand-in for the Play services Tasks API's success continuation (outside code, no registry serves it).
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
