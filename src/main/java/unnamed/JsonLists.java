/*
 * Converts a list of NameValuePair to and from a flat JSON object whose keys are the names and
 * whose values are the text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves and restores the post data of a pending photo upload: a list of name/value pairs
 * (NameValuePair, as pages' post parameters are read) kept as one JSON object.
 */
public final class JsonLists {
    private JsonLists() {
    }

    /** Reads the pairs of a JSON object; null when the text is no JSON object. */
    public static List parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            ArrayList list = new ArrayList<>(object.length());
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                list.add(new NameValuePair(key, object.getString(key)));
            }
            return list;
        } catch (JSONException e) {
            // Null rather than an empty list marks unreadable text, so callers can tell it apart
            // from an object that has no keys.
            return null;
        }
    }

    public static String toJson(List pairs) {
        JSONObject object = new JSONObject();
        for (Object o : pairs) {
            NameValuePair pair = (NameValuePair) o;
            try {
                // A later pair with the same name replaces the earlier one, so among duplicates
                // only the last value survives.
                object.put(pair.name, pair.value);
            } catch (JSONException e) {
            }
        }
        return object.toString();
    }
}
