/*
 * Flattens a JSON object into a map ordered as keys() returns them, storing each value's toString,
 * so nested objects and arrays arrive as their JSON text.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

/** Reads a JSON object of a page command into a map of its keys to their values as text; malformed JSON gives an empty map. */
object JsonParser : (String) -> Map<String, String> {
    override fun invoke(json: String): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        try {
            val obj = JSONObject(json)
            for (key in obj.keys()) {
                map[key] = obj.get(key).toString()
            }
        } catch (e: JSONException) {
            return emptyMap()
        }
        return map
    }
}
