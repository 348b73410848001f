package unnamed;

/** Where a browser keeps the pages it loaded (BrowserTab's and CommandDispatcher's repository slot). */
public interface PageRepository {
}
