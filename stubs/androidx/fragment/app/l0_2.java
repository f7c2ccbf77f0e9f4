// Stand-in for RecyclerView's differ result task (outside code, no registry serves it).
package androidx.fragment.app;

import java.util.List;

public final class l0_2 {
    /** The differ, the generation it was computed for, the new list, the commit callback. */
    public Object differ;
    public int generation;
    public List<Object> newList;
    public Object commitCallback;
}
