/*
 * Wraps the text of a script answer, and two answers are equal when their texts are, null text
 * included.
 */
package unnamed;

/** A page script's answer to the browser (what its back-press handler returned, ...). */
public final class ClipData2 {
    public final String text;

    public ClipData2(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClipData2 && java.util.Objects.equals(((ClipData2) other).text, this.text);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null text hashes to 0.
        return this.text == null ? 0 : this.text.hashCode();
    }
}
