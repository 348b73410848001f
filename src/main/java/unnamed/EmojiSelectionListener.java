/*
 * Callback for a tapped emoji grid cell, given that cell's code string.
 */
package unnamed;

public interface EmojiSelectionListener {
    void onEmojiSelected(String s);
}
