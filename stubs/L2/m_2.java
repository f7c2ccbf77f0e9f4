// Stand-in for Crashlytics' core controller (outside code, no registry serves it).
package L2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

public class m_2 {
    // app data
    public o_2 e;
    // report sender
    public n_2 m;
    // completes once the settings were handled
    public final TaskCompletionSource<Void> q = new TaskCompletionSource<>();
    // whether the settings were applied
    public boolean settingsApplied;

    // Applies the settings to the core.
    public static Task<Void> a(m_2 core) {
        core.settingsApplied = true;
        return Tasks.forResult(null);
    }
}
