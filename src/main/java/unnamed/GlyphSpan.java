/*
 * Ties one emoji in the text to its GlyphInfo, fixed once created.
 */
package unnamed;

/** The span that marks one emoji of the text. */
public final class GlyphSpan {
    public final GlyphInfo glyph;

    public GlyphSpan(GlyphInfo glyph) {
        this.glyph = glyph;
    }
}
