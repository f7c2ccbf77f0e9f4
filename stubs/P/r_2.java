// Stand-in for the AndroidX accessibility view command (outside code, no registry serves it).
package P;

import android.view.View;

public interface r_2 {
    boolean d(View view);
}
