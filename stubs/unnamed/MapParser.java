// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/** Reads a session's extra string values. */
public final class MapParser {
    public Map parse(JSONObject json) {
        Map map = new HashMap();
        JSONObject extras = json.optJSONObject("extras");
        if (extras != null) {
            Iterator keys = extras.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                map.put(key, extras.optString(key));
            }
        }
        return map;
    }
}
