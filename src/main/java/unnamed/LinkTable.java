/*
 * Keeps name-to-address links in a HashMap and rewrites actions whose first marked name is known.
 * add, put and putReplacement all store a link the same way, and a later call replaces an earlier
 * address for that name.
 */
package unnamed;

import java.util.HashMap;

/**
 * The link names the server's actions use: an action "#name#rest" (or "%23name%23rest") stands
 * for the address kept under name, followed by rest.
 */
public final class LinkTable {
    public final int kind;
    public final HashMap<String, String> links = new HashMap<>();

    public LinkTable(int kind) {
        this.kind = kind;
    }

    public void add(String name, String value) {
        links.put(name, value);
    }

    public void put(String name, String value) {
        links.put(name, value);
    }

    public void putReplacement(String name, String value) {
        links.put(name, value);
    }

    /** The action with its leading link name replaced; unchanged when the name is unknown. */
    public String resolve(String action) {
        // Splitting "#home#page" gives "", "home" and "page", so parts[1] is the name. With home
        // mapped to "/h/", the first "#home#" is replaced and the result is "/h/page".
        String[] parts = action.split("(#|\\%23)");
        if (parts.length >= 2) {
            String value = links.get(parts[1]);
            if (value != null) {
                return action.replaceFirst("(#|\\%23)" + java.util.regex.Pattern.quote(parts[1]) + "(#|\\%23)?",
                        java.util.regex.Matcher.quoteReplacement(value));
            }
        }
        return action;
    }
}
