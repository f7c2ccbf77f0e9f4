// Stand-in for the AndroidX OnApplyWindowInsetsListener (outside code, no registry serves it).
package O;

import android.view.View;

public interface u_2 {
    A0_2 i(View view, A0_2 insets);
}
