// Stand-in for the AndroidX accessibility view command (outside code, no registry serves it).
package androidx.core.view.accessibility;

import android.view.View;

public interface AccessibilityViewCommand {
    boolean perform(View view);
}
