/*
 * Static entry point that runs the shared JSON parser on the text and casts its result.
 */
package unnamed;

/** The page information a page's script reports, read from its JSON (PageInfoJsonParser refers to it). */
public final class PageInfoParsing {
    private PageInfoParsing() {
    }

    public static PageInformation jsonToPageInfo(String json) {
        // A result of any other type throws ClassCastException here.
        return (PageInformation) PageInfoJsonParser.INSTANCE.invoke(json);
    }
}
