// Stand-in for Crashlytics' report sender (outside code, no registry serves it); there is no network here, so a send only records its request.
package L2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;

public class n_2 {
    // app ids sends were requested for
    public final ArrayList<Object> requests = new ArrayList<>();

    public Task<Void> V(Object appId, Object extra) {
        requests.add(appId);
        return Tasks.forResult(null);
    }
}
