/*
 * One parse method; a malformed document surfaces as the JSONException it declares.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns a crash-report settings document of one version into AppSettings (timeSource gives the time). */
public interface SettingsTransform {
    AppSettings parseSettings(JsBridgeHelper timeSource, JSONObject obj) throws JSONException;
}
