package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * The page template a browser screen wraps around a server page: the browser stylesheet and
 * script (web.css / web.js, given as their text or as the path of their cached file) and the
 * browser's custom request headers (system insets, nav bar height...), which the callback gives.
 * The data source and app info provider are those of the screen that shows the pages; kind tells
 * which screen made it (2 fragments and dialogs, 3 astral, 4 start screen, 5 planet).
 */
public final class HtmlTemplate {
    public final Object dataSource;
    public final Object appInfo;
    public final String script;
    public final String style;
    public final int kind;
    /** Gives the custom headers of the browser that shows the pages (set by BrowserTab). */
    public Function0 callback;

    public HtmlTemplate(Object dataSource, Object appInfo, String script, String style, int kind) {
        this.dataSource = dataSource;
        this.appInfo = appInfo;
        this.script = script;
        this.style = style;
        this.kind = kind;
    }

    /** The whole document for a page whose stored content is the page's key. */
    public final String render(PageRecord page) {
        // getClass() throws NullPointerException for a null page before any building starts.
        page.getClass();
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">");
        html.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">");
        if (style != null) {
            // isFile checks the file system on each render; a string that names no existing file,
            // such as CSS text, takes the inline branch.
            if (new java.io.File(style).isFile()) {
                html.append("<link rel=\"stylesheet\" href=\"file://").append(style).append("\">");
            } else {
                html.append("<style>").append(style).append("</style>");
            }
        }
        Object headers = callback != null ? callback.invoke() : null;
        // Only a Map result becomes JSON; null or any other type gives {}, so the page always sees
        // an object.
        JSONObject headerJson = headers instanceof Map ? new JSONObject((Map) headers) : new JSONObject();
        // Defined before the page script, so that script can read galaxyHeaders as soon as it
        // runs.
        html.append("<script>var galaxyHeaders = ").append(headerJson.toString()).append(";</script>");
        if (script != null) {
            if (new java.io.File(script).isFile()) {
                html.append("<script src=\"file://").append(script).append("\"></script>");
            } else {
                html.append("<script>").append(script).append("</script>");
            }
        }
        html.append("</head><body>");
        if (page.key != null) {
            // The key is appended as it stands, so its markup becomes the page body; a null key
            // leaves the body empty.
            html.append(page.key);
        }
        html.append("</body></html>");
        return html.toString();
    }
}
