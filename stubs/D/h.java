// Stand-in for the AndroidX ContextCompat (outside code, no registry serves it).
package D;

import android.content.Context;

public class h {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
