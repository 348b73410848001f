/*
 * Mutable holder with public fields. The constructor only copies the three values, and nothing
 * here makes the text fit within maxLength.
 */
package ru.quarodex.andgalaxy.input;

/** What the game's input dialog shows: the text to edit, its length limit, and whether smiles are offered. */
public class InputState {
    public String text;
    public int maxLength;
    public boolean smilesVisible;

    public InputState(final String text, final int maxLength, final boolean smilesVisible) {
        this.text = text;
        this.maxLength = maxLength;
        this.smilesVisible = smilesVisible;
    }
}
