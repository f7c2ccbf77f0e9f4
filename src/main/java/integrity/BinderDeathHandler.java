/*
 * Fails the outstanding work of an IntegrityService when its remote binder dies. Each queued
 * FailureCallback gets a RemoteException naming the service tag, and then each pending
 * TaskCompletionSource is failed the same way.
 */
package integrity;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashSet;

public final class BinderDeathHandler implements IBinder.DeathRecipient {
    public final IntegrityService owner;

    public BinderDeathHandler(final IntegrityService owner) {
        this.owner = owner;
    }

    // Fails all pending requests and tasks once the remote service dies.
    @Override
    public final void binderDied() {
        IntegrityService service = this.owner;
        service.logger.log("reportBinderDeath");
        if (service.serviceRef.get() != null) {
            throw new ClassCastException();
        }
        service.logger.log("%s : Binder has died.", service.tag);
        for (FailureCallback callback : (ArrayList<FailureCallback>) service.pendingRequests) {
            String name = String.valueOf(service.tag);
            callback.onFailure(new RemoteException(name.concat(" : Binder has died.")));
        }
        // Empties the list after notifying, so the same callbacks are not reported again on a
        // later death.
        service.pendingRequests.clear();
        // Pending tasks are read and cleared under the service lock; trySetException leaves any
        // task that already completed unchanged.
        synchronized (service.lock) {
            HashSet tasks = service.pendingTasks;
            for (TaskCompletionSource source : (HashSet<TaskCompletionSource>) tasks) {
                String name = String.valueOf(service.tag);
                source.trySetException(new RemoteException(name.concat(" : Binder has died.")));
            }
            tasks.clear();
        }
    }
}
