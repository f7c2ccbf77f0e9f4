// Stand-in for the AppCompat delegate's insets state (outside code, no registry serves it).
package androidx.appcompat.app;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class AppCompatDelegateImpl {
    // context
    public Context l;
    // the sub-decor view whose margins follow the insets
    public View w;
    // the content container
    public ViewGroup B;
    // the status guard view, created on demand
    public View D;
    // whether the top inset is passed on even when the guard covers it
    public boolean I;
    // scratch rects
    public Rect d0;
    public Rect e0;
}
