// Stand-in for Crashlytics' settings JSON transform (outside code, no registry serves it).
package T2;

import org.json.JSONException;
import org.json.JSONObject;

public interface e_2 {
    c_2 a(V1.e_2 clock, JSONObject json) throws JSONException;
}
