/*
 * Sends a GET over HTTPS to the fetcher's endpoint with a JSON Accept header plus the given
 * headers. On status 200 it reads the whole body into one string, parses it as a JSONObject and
 * passes it to onSuccess. Any other status, and any exception, reaches onError as a message.
 */
package unnamed

import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import javax.net.ssl.HttpsURLConnection

class JsonFetchCoroutine(
    private val fetcher: JsonFetcher,
    private val headers: Map<String, String>,
    private val onSuccess: suspend (JSONObject) -> Unit,
    private val onError: suspend (String) -> Unit
) {
    suspend fun run() {
        try {
            val con = JsonFetcher.endpointUrl(fetcher).openConnection() as HttpsURLConnection
            con.requestMethod = "GET"
            con.setRequestProperty("Accept", "application/json")
            for ((k, v) in headers) {
                // setRequestProperty replaces earlier values, so an "Accept" entry in headers
                // overrides the default.
                con.setRequestProperty(k, v)
            }
            val code = con.responseCode
            if (code == 200) {
                val input = con.inputStream
                val reader = BufferedReader(InputStreamReader(input))
                val sb = StringBuilder()
                var line: String?
                while ((reader.readLine().also { line = it }) != null) {
                    sb.append(line)
                }
                reader.close()
                input.close()
                val obj = JSONObject(sb.toString())
                onSuccess(obj)
            } else {
                onError("Bad response code: $code")
            }
        } catch (e: Exception) {
            // Exceptions thrown by onSuccess or by the HTTPS cast also end up here.
            onError(e.message ?: e.toString())
        }
    }
}
