/*
 * Holds two public final fields set once by the constructor; extras is an untyped Object that
 * readers must cast themselves.
 */
package unnamed;

/** What a markup converter gives back: the converted text and what it found besides. */
public final class ConversionResult {
    public final String text;
    public final Object extras;

    public ConversionResult(String text, Object extras) {
        this.text = text;
        this.extras = extras;
    }
}
