/*
 * Contract with a single default method that builds page records.
 */
package unnamed;

/** Where a browser keeps the pages it loaded (BrowserTab's and CommandDispatcher's repository slot). */
public interface PageRepository {
    /** The record of a page made from a url and its stored content key. */
    default PageRecord createPage(PageRecordSpec spec) {
        // Each call makes a new record with empty tags and headers and a status of 0.
        return new PageRecord(spec.url, spec.key);
    }
}
