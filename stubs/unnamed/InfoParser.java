// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Parses an info answer of the payment API. */
public final class InfoParser {
    public Object parse(org.json.JSONObject json) {
        return null;
    }
}
