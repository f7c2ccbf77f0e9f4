// Stand-in for the AndroidX OnApplyWindowInsetsListener (outside code, no registry serves it).
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
