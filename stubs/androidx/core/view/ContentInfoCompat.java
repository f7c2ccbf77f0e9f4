// Stand-in for the AndroidX ContentInfoCompat (outside code, no registry serves it): only its compat interface.
package androidx.core.view;

import android.content.ClipData;
import android.view.ContentInfo;

public class ContentInfoCompat {
    public interface Compat {
        ClipData getClip();

        int getFlags();

        ContentInfo getWrapped();

        int getSource();
    }
}
