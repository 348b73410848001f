package unnamed

/** Reads post parameters "a=1&b=2" into the list of their (name, value) pairs; a part without "=" has an empty value. */
object ListParser : (String) -> List<Any?>? {
    override fun invoke(params: String): List<Any?>? {
        if (params.isEmpty()) return emptyList()
        return params.split("&").map {
            val i = it.indexOf('=')
            if (i < 0) Pair(it, "") else Pair(it.substring(0, i), it.substring(i + 1))
        }
    }
}
