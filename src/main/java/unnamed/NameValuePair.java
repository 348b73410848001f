/*
 * Immutable request parameter that pairs a name with its value, both fixed at construction.
 */
package unnamed;

public class NameValuePair extends RequestParam {
    public final String name;
    public final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
