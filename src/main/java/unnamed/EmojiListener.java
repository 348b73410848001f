/*
 * Single callback receiving the chosen emoji as a string to insert.
 */
package unnamed;

/** Receives the emoji picked on the emoji panel. */
public interface EmojiListener {
    void insert(String s);
}
