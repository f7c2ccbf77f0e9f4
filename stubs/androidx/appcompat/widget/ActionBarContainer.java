// Stand-in for AppCompat's ActionBarContainer (outside code, no registry serves it).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ActionBarContainer extends FrameLayout {
    public ActionBarContainer(Context context) {
        super(context);
    }
}
