/*
 * Bundles a rendered page's html with three values that travel along with it.
 */
package unnamed;

/** A rendered page: its html, what was attached to its source and the converter's extras. */
public final class RenderedPage {
    public final String html;
    public final Object attachment;
    public final Object extras;
    public final Object state;

    /** mask names the arguments left at their defaults, the way Kotlin's default-argument constructors do. */
    public RenderedPage(String html, Object attachment, Object extras, Object state, int mask) {
        // All four values are stored exactly as passed; the mask itself is not kept.
        this.html = html;
        this.attachment = attachment;
        this.extras = extras;
        this.state = state;
    }
}
