// Stand-in for RecyclerView's async list differ (outside code, no registry serves it).
package androidx.recyclerview.widget;

import android.widget.BaseAdapter;

import java.util.Collections;
import java.util.List;

public final class AsyncListDiffer {
    /** The adapter the updates go to. */
    public BaseAdapter adapter;
    /** The current list, and its read-only view. */
    public List<Object> list;
    public List<Object> readOnlyList = Collections.emptyList();
    /** The latest scheduled generation. */
    public int maxScheduledGeneration;

    /** The current list changed from {@code previous}; runs the commit callback. */
    public void onCurrentListChanged(List<Object> previous, Runnable commitCallback) {
        // AndroidX notifies its list listeners before the callback; this stub skips them.
        if (commitCallback != null) {
            commitCallback.run();
        }
    }
}
