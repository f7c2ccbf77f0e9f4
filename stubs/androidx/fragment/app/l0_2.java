// Stand-in for RecyclerView's differ result task (outside code, no registry serves it).
package androidx.fragment.app;

import java.util.List;

public final class l0_2 {
    /** The differ, the generation it was computed for, the new list, the commit callback. */
    public final Object g;
    public final int c;
    public final List<Object> e;
    public final Object f;

    public l0_2(Object g, int c, List<Object> e, Object f) {
        this.g = g;
        this.c = c;
        this.e = e;
        this.f = f;
    }
}
