// Stand-in for Crashlytics' clock and its settings transform for settings version 3 (outside code, no registry serves it).
package V1;

import T2.c_2;
import org.json.JSONException;
import org.json.JSONObject;

public class e_2 implements T2.e_2 {
    // current time in ms
    public long b() {
        return System.currentTimeMillis();
    }

    // Settings from the JSON: cache_duration (s, default 3600), features.collect_reports (true),
    // features.collect_anrs (false); expires_at when given, else now + cache duration.
    @Override
    public c_2 a(e_2 clock, JSONObject json) throws JSONException {
        int version = json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);
        JSONObject features = json.optJSONObject("features");
        if (features == null) features = new JSONObject();
        boolean collectReports = features.optBoolean("collect_reports", true);
        boolean collectAnrs = features.optBoolean("collect_anrs", false);
        long expiresAt = json.has("expires_at") ? json.getLong("expires_at") : clock.b() + cacheDuration * 1000L;
        return new c_2(expiresAt, version, cacheDuration, collectReports, collectAnrs);
    }
}
