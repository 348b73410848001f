/*
 * Immutable input for building a new page record.
 */
package unnamed;

/** What a new page record is made from: its url and stored content key. */
public final class PageRecordSpec {
    public final String url;
    public final String key;

    public PageRecordSpec(String url, String key) {
        // A null url throws NullPointerException here, but key may be null.
        url.getClass();
        this.url = url;
        this.key = key;
    }
}
