// Stand-in for AppCompatActivity (outside code, no registry serves it): a framework Activity with the framework action bar and fragments.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    private WindowDecorActionBar actionBarWrapper;

    // The action bar, or null when the window has none.
    public WindowDecorActionBar getSupportActionBar() {
        ActionBar bar = getActionBar();
        if (bar == null) {
            return null;
        }
        if (actionBarWrapper == null || actionBarWrapper.bar != bar) {
            actionBarWrapper = new WindowDecorActionBar(this, bar);
        }
        return actionBarWrapper;
    }

    public FragmentManager getSupportFragmentManager() {
        // A new manager on each call in this stub; AppCompat returns the activity's one manager.
        return new FragmentManager(this);
    }

    public AppCompatDelegate getDelegate() {
        return new AppCompatDelegate();
    }
}
