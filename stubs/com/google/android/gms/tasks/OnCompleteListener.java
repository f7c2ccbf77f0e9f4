// Stand-in for the Play services Tasks API's completion listener (outside code, no registry serves it).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
