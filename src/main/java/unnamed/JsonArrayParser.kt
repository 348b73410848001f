/*
 * Exposes ActionMapper.JSON_TO_ARRAY as a typed function by casting its result to a list of
 * strings without a type check.
 */
package unnamed

/** Reads a JSON array into the text of its elements (ActionMapper.JSON_TO_ARRAY); malformed JSON gives an empty list. */
object JsonArrayParser : (String) -> List<String> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(json: String): List<String> = ActionMapper.JSON_TO_ARRAY.invoke(json) as List<String>
}
