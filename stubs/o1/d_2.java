// Stand-in for an injected component built from a context and two parts (outside code, no registry serves it).
package o1;

import android.content.Context;

public class d_2 {
    public final Context a;
    public final n1.n_2 b;
    public final m5.a_2 c;

    public d_2(Context context, n1.n_2 first, m5.a_2 second) {
        this.a = context;
        this.b = first;
        this.c = second;
    }
}
