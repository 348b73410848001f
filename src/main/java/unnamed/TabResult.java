/*
 * Holds constants only, and the private constructor prevents instances.
 */
package unnamed;

/** Answers a BrowserTab is handed (BrowserTab.handleResult). */
public final class TabResult {
    /** The default answer: none, so the tab only stops loading (ClipConstants.EMPTY). */
    public static final ClipData2 DEFAULT = ClipConstants.EMPTY;

    private TabResult() {
    }
}
