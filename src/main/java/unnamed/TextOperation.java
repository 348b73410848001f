/*
 * Operation of type 5 holding a text string; reset nulls it and toString returns it.
 */
package unnamed;

public class TextOperation extends Operation {
    public String text;

    public TextOperation() {
        type = 5;
    }

    @Override
    public final Operation reset() {
        text = null;
        return this;
    }

    @Override
    public String toString() {
        return text;
    }
}
