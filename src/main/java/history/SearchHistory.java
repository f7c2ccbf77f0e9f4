/*
 * Loads the saved search entries into items when constructed, reading entry keys "0" up to the
 * stored count minus one.
 */
package history;

import android.content.Context;
import android.content.SharedPreferences;

import com.belromex.intrace.Autodafe;

import java.util.ArrayList;

/**
 * The search history: entry i is saved under the key "i" of the search_history preferences and
 * the number of entries under countKey.
 */
public final class SearchHistory {
    public final int kind;
    public final String countKey = "count";
    public final SharedPreferences prefs;
    public final ArrayList<String> items = new ArrayList<String>();

    public SearchHistory(int kind) {
        this.kind = kind;
        SharedPreferences preferences = Autodafe.instance().getSharedPreferences("search_history", Context.MODE_PRIVATE);
        this.prefs = preferences;
        // A missing count yields an empty list. A missing entry key is skipped, so with count 3
        // and key "1" absent, items holds two entries.
        int count = preferences.getInt(countKey, 0);
        for (int i = 0; i < count; i++) {
            String entry = preferences.getString(Integer.toString(i), null);
            if (entry != null) {
                items.add(entry);
            }
        }
    }
}
