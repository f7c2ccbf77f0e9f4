// Stand-in for a dependency-injection provider of the context (outside code, no registry serves it).
package M0;

import android.content.Context;

public class f_2 implements p1.b_2 {
    public final Context a;

    public f_2(Context context) {
        this.a = context;
    }

    @Override
    public Object get() {
        return a;
    }
}
