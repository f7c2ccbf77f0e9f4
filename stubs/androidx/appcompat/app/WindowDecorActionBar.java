// Stand-in for AppCompat's action bar implementation (outside code, no registry serves it): wraps the framework ActionBar.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.content.Context;
import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

public class WindowDecorActionBar {
    final ActionBar bar;
    // the bar's container: its elevation is the bar's
    public final ActionBarContainer containerView;
    // the bar's view wrapper (custom view)
    public final ToolbarWidgetWrapper decorToolbar;

    public WindowDecorActionBar(Context context, final ActionBar actionBar) {
        this.bar = actionBar;
        this.containerView = new ActionBarContainer(context) {
            @Override
            public void setElevation(float elevation) {
                super.setElevation(elevation);
                actionBar.setElevation(elevation);
            }
        };
        this.decorToolbar = new ToolbarWidgetWrapper(actionBar);
    }

    public void setDisplayOptions(int options, int mask) {
        bar.setDisplayOptions(options, mask);
    }
}
