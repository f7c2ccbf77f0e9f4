// Stand-in for AppCompatActivity (outside code, no registry serves it): a framework Activity with the framework action bar and fragments.
package g;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;

public class j_2 extends Activity {
    private L_2 actionBarWrapper;

    // The action bar, or null when the window has none.
    public L_2 g() {
        ActionBar bar = getActionBar();
        if (bar == null) {
            return null;
        }
        if (actionBarWrapper == null || actionBarWrapper.bar != bar) {
            actionBarWrapper = new L_2(this, bar);
        }
        return actionBarWrapper;
    }

    public Fragments d() {
        return new Fragments(this);
    }

    public Delegate f() {
        return new Delegate();
    }

    // The fragment manager view of this activity.
    public static final class Fragments {
        private final Activity activity;

        Fragments(Activity activity) {
            this.activity = activity;
        }

        public Fragment A(int id) {
            return activity.getFragmentManager().findFragmentById(id);
        }
    }

    public static final class Delegate {
        // Menu invalidation: the framework menu here already reflects item changes, and invalidating
        // from onCreateOptionsMenu would re-enter it for ever, so there is no work.
        public void a() {
        }
    }
}
