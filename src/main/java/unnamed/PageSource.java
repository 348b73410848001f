/*
 * Immutable pair of markup and an untyped attachment, both stored as given and either possibly
 * null.
 */
package unnamed;

/** Page markup to render, with what is attached to it. */
public final class PageSource {
    public final String html;
    public final Object attachment;

    public PageSource(String html, Object attachment) {
        this.html = html;
        this.attachment = attachment;
    }
}
