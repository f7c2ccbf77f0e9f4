// Stand-in for RecyclerView's diff result (outside code, no registry serves it).
package androidx.recyclerview.widget;

import android.widget.BaseAdapter;

public final class t_2 {
    /** Dispatches the updates to the adapter. */
    public void a(BaseAdapter adapter) {
        adapter.notifyDataSetChanged();
    }
}
