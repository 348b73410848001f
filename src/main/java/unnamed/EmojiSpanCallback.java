/*
 * Per-emoji visitor: handleEmoji receives each match's range and glyph, and getResult returns the
 * accumulated text.
 */
package unnamed;

/** Called for each emoji found in a text; getResult gives the text with the spans added. */
public interface EmojiSpanCallback {
    boolean handleEmoji(CharSequence sequence, int start, int end, GlyphInfo glyph);

    Object getResult();
}
