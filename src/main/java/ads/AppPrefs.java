/*
 * Holds one SharedPreferences file named "prefs" opened from the running Application. getInstance
 * is synchronized and rebuilds the holder whenever Autodafe.instance() has changed since the last
 * call, so the holder never keeps an older context.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.belromex.intrace.Autodafe;

/**
 * The app's preferences, bound to the running Application.
 */
public final class AppPrefs {
    private static AppPrefs instance;

    public final Context context;
    public final SharedPreferences prefs;

    private AppPrefs(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static synchronized AppPrefs getInstance() {
        Autodafe app = Autodafe.instance();
        if (instance == null || instance.context != app) {
            instance = new AppPrefs(app);
        }
        return instance;
    }
}
