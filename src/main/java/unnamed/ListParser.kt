/*
 * Splits on '&' and then at the first '=', so "a=b=c" gives name "a" and value "b=c". Empty input
 * gives an empty list, not a single empty pair.
 */
package unnamed

/**
 * Reads post parameters into the list of their name/value pairs for a form post: "a=1&b=2", or as
 * pages write them, "\"a\"=\"1\"&\"b\"=\"2\"" (quotes dropped as BrowserTab.unquoteJson drops them);
 * a part without "=" has an empty value.
 */
object ListParser : (String) -> List<Any?>? {
    override fun invoke(params: String): List<Any?>? {
        if (params.isEmpty()) return emptyList()
        return params.split("&").map {
            val i = it.indexOf('=')
            if (i < 0) NameValuePair(BrowserTab.unquoteJson(it), "") else NameValuePair(BrowserTab.unquoteJson(it.substring(0, i)), BrowserTab.unquoteJson(it.substring(i + 1)))
        }
    }
}
