/*
 * Mutable record of one shown page. url and key can be reassigned, tags is one list for the
 * record's whole life, and headers starts as an empty map that may be replaced.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A page the browser has shown: its url, the key of its stored content (empty when it must be
 * loaded again), where it came from ("history", ...), its tags and the response's headers and status.
 */
public final class PageRecord {
    public String url;
    public String key;
    public String source;
    public final List tags = new ArrayList();
    /** Where the page was scrolled to when it was left for another one. */
    public int savedPosition;
    public int savedOffset;
    public LinkedHashMap headers = new LinkedHashMap();
    /**
     * status and both saved scroll values start at 0.
     */
    public int status;

    public PageRecord(String url, String key) {
        this.url = url;
        this.key = key;
    }
}
