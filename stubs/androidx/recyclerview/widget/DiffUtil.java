// Stand-in for RecyclerView's DiffUtil (outside code, no registry serves it): only its diff result.
package androidx.recyclerview.widget;

import android.widget.BaseAdapter;

public final class DiffUtil {
    public static final class DiffResult {
        /** Dispatches the updates to the adapter. */
        public void dispatchUpdatesTo(BaseAdapter adapter) {
            // Whole-list refresh here; DiffUtil sends per-item updates.
            adapter.notifyDataSetChanged();
        }
    }
}
