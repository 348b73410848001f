package unnamed;

/** A screen that hosts the emoji grid. */
public interface EmojiHost {
}
