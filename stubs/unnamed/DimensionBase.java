// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import org.json.JSONObject;

/** The SDK's JSON helpers. */
public final class DimensionBase {
    /** The string under key, or null when the key is absent or JSON null. */
    public static String optNullableString(JSONObject json, String key) {
        return json.has(key) && !json.isNull(key) ? json.optString(key) : null;
    }

    /** Appends the log site as class.method:line. */
    public static void appendLocation(int kind, LogLocation location, StringBuilder sb) {
        sb.append(location.className).append('.').append(location.methodName).append(':').append(location.lineNumber);
    }
}
