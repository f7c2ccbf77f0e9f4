// Stand-in for Crashlytics' default settings transform, used for unknown settings versions (outside code, no registry serves it).
package d3;

import T2.c_2;
import org.json.JSONObject;

public class d_2 implements T2.e_2 {
    // Default settings: one hour of cache, reports collected, ANRs not.
    @Override
    public c_2 a(V1.e_2 clock, JSONObject json) {
        int cacheDuration = 3600;
        return new c_2(clock.b() + cacheDuration * 1000L, json.optInt("settings_version", 0), cacheDuration, true, false);
    }
}
