/*
 * Immutable holder; SetTextRunnable reads text once, then the screen clears the reference.
 */
package ru.quarodex.andgalaxy;

/** A text the game puts into the input dialog's field. */
public class PendingObject {
    public final String text;

    public PendingObject(final String text) {
        this.text = text;
    }
}
