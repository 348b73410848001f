/*
 * A linked hash map from prefixes to replacements; resolve searches it in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Short names a page may use in place of a url's start (e.g. "huya" for the services portal):
 * resolve puts the full start back.
 */
public final class MenuPresenter extends LinkedHashMap {
    public final int kind;

    public MenuPresenter(int kind) {
        this.kind = kind;
    }

    public final String resolve(String url) {
        Iterator iterator = entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            // The first matching key wins: with "a" put before "ab", the url "abc" becomes the
            // value of "a" followed by "bc". A url with no match comes back unchanged.
            if (url.startsWith(key)) {
                return entry.getValue() + url.substring(key.length());
            }
        }
        return url;
    }
}
