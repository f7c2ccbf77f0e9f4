// Stand-in for the AndroidX ContentInfoCompat compat interface (outside code, no registry serves it).
package O;

import android.content.ClipData;
import android.view.ContentInfo;

public interface e_2 {
    ClipData a();

    int f();

    ContentInfo j();

    int k();
}
