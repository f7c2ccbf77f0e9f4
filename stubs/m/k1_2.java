// Stand-in for AppCompat's action bar view wrapper (outside code, no registry serves it): hands the custom view to the framework ActionBar.
package m;

import android.app.ActionBar;
import android.view.View;

public class k1_2 {
    private final ActionBar actionBar;

    public k1_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void a(View view) {
        actionBar.setCustomView(view);
    }
}
