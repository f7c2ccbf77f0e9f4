// Stand-in for AppCompat's action bar implementation (outside code, no registry serves it): wraps the framework ActionBar.
package g;

import android.app.ActionBar;
import android.content.Context;
import androidx.appcompat.widget.ActionBarContainer;
import m.k1_2;

public class L_2 {
    final ActionBar bar;
    // the bar's container: its elevation is the bar's
    public final ActionBarContainer i;
    // the bar's view wrapper (custom view)
    public final k1_2 j;

    public L_2(Context context, final ActionBar actionBar) {
        this.bar = actionBar;
        this.i = new ActionBarContainer(context) {
            @Override
            public void setElevation(float elevation) {
                super.setElevation(elevation);
                actionBar.setElevation(elevation);
            }
        };
        this.j = new k1_2(actionBar);
    }

    public void X0(int options, int mask) {
        bar.setDisplayOptions(options, mask);
    }
}
