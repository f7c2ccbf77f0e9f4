// Stand-in for AppCompat's action bar view wrapper (outside code, no registry serves it): hands the custom view to the framework ActionBar.
package androidx.appcompat.widget;

import android.app.ActionBar;
import android.view.View;

public class ToolbarWidgetWrapper {
    private final ActionBar actionBar;

    public ToolbarWidgetWrapper(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setCustomView(View view) {
        actionBar.setCustomView(view);
    }
}
